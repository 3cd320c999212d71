package ru.telberel.benioapi.util.ticking;

/**
 * doTick runs once every getPeriod ticks until it returns true.
 */
public interface Ticking {

    // true ends the ticking
    boolean doTick();

    // in server ticks, read before each wait
    int getPeriod();

}
