/*
 * Cooldown that ends at a fixed time in epoch milliseconds.
 */
package ru.telberel.benioapi.util.cooldown;

import java.util.concurrent.TimeUnit;

import ru.telberel.benioapi.util.temporal.Temporal;

public class SimpleCooldown implements Cooldown {

    private long endTime;

    // for Jackson, which sets the fields
    SimpleCooldown() {
    }

    SimpleCooldown(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public boolean isValid() {
        // Valid only while the clock is strictly before endTime.
        return System.currentTimeMillis() < endTime;
    }

    @Override
    public Temporal getRemainingTime() {
        // Clamped at zero, so an expired cooldown reports 0 ms rather than a negative time.
        return Temporal.of(Math.max(0L, endTime - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

}
