/*
 * Minimal cooldown contract: whether it is still running.
 */
package ru.telberel.benioapi.util.cooldown;

public interface CooldownSkeleton {

    boolean isValid();

}
