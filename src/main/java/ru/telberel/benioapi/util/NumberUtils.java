/*
 * Numeric helpers; square multiplies a value by itself, e.g. 3.0 gives 9.0.
 */
package ru.telberel.benioapi.util;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static double square(double value) {
        return value * value;
    }

}
