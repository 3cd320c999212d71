/*
 * Adds Ticking objects to, and removes them from, a service that runs their ticks.
 */
package ru.telberel.benioapi.util.ticking;

public interface TickingService {

    void register(Ticking ticking);

    void unregister(Ticking ticking);

}
