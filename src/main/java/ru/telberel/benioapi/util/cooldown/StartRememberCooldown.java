/*
 * A cooldown that also exposes its start time as a long.
 */
package ru.telberel.benioapi.util.cooldown;

public interface StartRememberCooldown extends Cooldown {

    long getStartTime();

}
