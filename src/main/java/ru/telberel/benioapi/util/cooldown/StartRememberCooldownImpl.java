package ru.telberel.benioapi.util.cooldown;

/**
 * Cooldown that also holds a start time. No constructor or method here assigns it, so it stays 0
 * unless the field is set directly.
 */
public class StartRememberCooldownImpl extends SimpleCooldown implements StartRememberCooldown {

    private long startTime;

    // for Jackson, which sets the fields
    StartRememberCooldownImpl() {
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

}
