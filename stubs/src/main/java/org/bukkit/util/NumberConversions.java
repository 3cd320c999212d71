package org.bukkit.util;

// Stand-in for Bukkit's NumberConversions.
public final class NumberConversions {
    private NumberConversions() {
    }

    public static double square(double num) {
        return num * num;
    }
}
