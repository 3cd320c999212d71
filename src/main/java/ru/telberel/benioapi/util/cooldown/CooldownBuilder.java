/*
 * Builds cooldowns from a duration. The end time is fixed when buildSimple is called, not when the
 * duration is set.
 */
package ru.telberel.benioapi.util.cooldown;

import com.google.common.base.Preconditions;

import ru.telberel.benioapi.util.temporal.Temporal;

public final class CooldownBuilder {

    private Temporal duration;

    private CooldownBuilder() {
    }

    public static CooldownBuilder create() {
        return new CooldownBuilder();
    }

    public CooldownBuilder setDuration(Temporal duration) {
        this.duration = duration;
        return this;
    }

    public Cooldown buildSimple() {
        // Throws IllegalStateException when no duration was set.
        Preconditions.checkState(duration != null, "Cooldown duration not initialized!");
        // e.g. a five-second duration built at time t ends at t + 5000 ms.
        return new SimpleCooldown(System.currentTimeMillis() + duration.toMillis());
    }

}
