/*
 * Holds a duration as whole milliseconds, converted once by the factory `of` from an amount in any
 * TimeUnit.
 */
package ru.telberel.benioapi.util.temporal;

import java.util.concurrent.TimeUnit;

public final class Temporal {

    private final long millis;

    private Temporal(long millis) {
        this.millis = millis;
    }

    public static Temporal of(long amount, TimeUnit unit) {
        return new Temporal(unit.toMillis(amount));
    }

    public long toMillis() {
        return millis;
    }

}
