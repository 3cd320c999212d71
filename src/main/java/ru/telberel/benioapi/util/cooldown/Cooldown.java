/*
 * A cooldown that can also report how much time is left.
 */
package ru.telberel.benioapi.util.cooldown;

import ru.telberel.benioapi.util.temporal.Temporal;

public interface Cooldown extends CooldownSkeleton {

    Temporal getRemainingTime();

}
