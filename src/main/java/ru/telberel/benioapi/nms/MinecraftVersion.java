/*
 * Lists server versions in ascending order, so comparing declaration order tells newer from older.
 * It detects the running version from the package of the server class.
 */
package ru.telberel.benioapi.nms;

import org.bukkit.Bukkit;

public enum MinecraftVersion {
    v1_8_R1, v1_8_R2, v1_8_R3,
    v1_9_R1, v1_9_R2,
    v1_10_R1,
    v1_11_R1,
    v1_12_R1,
    v1_13_R1, v1_13_R2;

    private static MinecraftVersion current;

    public static MinecraftVersion currentVersion() {
        // Computed once and cached; concurrent first calls may each compute it, with the same
        // result.
        if (current == null) {
            // org.bukkit.craftbukkit.v1_12_R1
            String packageName = Bukkit.getServer().getClass().getPackageName();
            // Takes the last package segment, e.g. v1_12_R1; valueOf throws
            // IllegalArgumentException for a name not listed here.
            current = valueOf(packageName.substring(packageName.lastIndexOf('.') + 1));
        }
        return current;
    }

    public boolean newerOrEqual(MinecraftVersion other) {
        // Compares declaration order, e.g. v1_12_R1.newerOrEqual(v1_9_R2) is true.
        return compareTo(other) >= 0;
    }

    public boolean olderOrEqual(MinecraftVersion other) {
        return compareTo(other) <= 0;
    }
}
