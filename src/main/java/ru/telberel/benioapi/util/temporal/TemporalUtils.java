/*
 * Formats a Temporal as Russian day, hour, minute and second text, rounding up to whole seconds
 * and leaving out every unit whose count is zero.
 */
package ru.telberel.benioapi.util.temporal;

import java.util.StringJoiner;

public final class TemporalUtils {

    private static final String[] UNITS = {"д.", "ч.", "мин.", "сек."};

    private TemporalUtils() {
    }

    // e.g. "1 ч. 5 сек."; a started second counts as a whole one
    public static String formatTemporal(Temporal temporal) {
        long seconds = (temporal.toMillis() + 999) / 1000;
        // Example: 3,600,001 ms rounds up to 3601 s, giving amounts {0, 1, 0, 1} and so "1 ч. 1
        // сек.".
        long[] amounts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        StringJoiner joiner = new StringJoiner(" ");
        for (int i = 0; i < amounts.length; i++) {
            if (amounts[i] > 0) {
                joiner.add(amounts[i] + " " + UNITS[i]);
            }
        }
        // Zero milliseconds gives no parts, so the fixed zero-seconds text is returned instead of
        // an empty string.
        return joiner.length() == 0 ? "0 сек." : joiner.toString();
    }

}
