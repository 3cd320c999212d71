/*
 * Geometry helpers for Bukkit locations and vectors: horizontal distances that ignore Y, a random
 * surface point near a location, and the yaw and pitch of a direction vector in radians.
 */
package ru.telberel.benioapi.util;

import java.util.function.DoubleUnaryOperator;

import org.bukkit.Location;
import org.bukkit.util.NumberConversions;
import org.bukkit.util.Vector;

@SuppressWarnings("DuplicatedCode")
public final class LocationUtils {

    private static final double _2PI = 2 * Math.PI;

    private LocationUtils() {
    }

    public static double getHorizontalDistance(Location loc1, Location loc2) {
        return Math.sqrt(getHorizontalDistanceSquare(loc1, loc2));
    }

    /**
     * Only X and Z count. (0, 64, 0) and (3, 10, 4) give 9 + 16 = 25, and getHorizontalDistance
     * returns 5.
     */
    public static double getHorizontalDistanceSquare(Location loc1, Location loc2) {
        return NumberUtils.square(loc1.getX() - loc2.getX()) + NumberUtils.square(loc1.getZ() - loc2.getZ());
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public static Location getSurfaceRandomNearLocation(Location location, double xRadius, double zRadius) {
        // Math.random() is in [0, 1), so each offset falls in [-d, d). With radius 4, a random
        // value of 0.25 gives 4 * (0.5 - 1) = -2.
        DoubleUnaryOperator randomizer = d -> d * (2.0 * Math.random() - 1.0);
        // Cloning leaves the caller's location unchanged. The location must have a world, since
        // getHighestBlockYAt is called on it next.
        Location loc = location.clone().add(randomizer.applyAsDouble(xRadius), 0.0, randomizer.applyAsDouble(zRadius));
        loc.setY(loc.getWorld().getHighestBlockYAt(loc));
        return loc;
    }

    public static Location getSurfaceRandomNearLocation(Location location, double xzRadius) {
        return getSurfaceRandomNearLocation(location, xzRadius, xzRadius);
    }

    // Minecraft yaw counts from south
    public static double getYawRadians(Vector vector) {
        double theta = Math.atan2(-vector.getX(), vector.getZ());
        // atan2 returns values in (-π, π]. Adding 2π and taking the remainder maps them to [0,
        // 2π). For example, a vector along +X gives -π/2, which becomes 3π/2.
        return (theta + _2PI) % _2PI;
    }

    public static double getPitchRadians(Vector vector) {
        double x2 = NumberConversions.square(vector.getX());
        double z2 = NumberConversions.square(vector.getZ());
        double xz = Math.sqrt(x2 + z2);
        // Positive Y gives a negative pitch: (1, 1, 0) has xz = 1 and a pitch of atan(-1) = -π/4.
        // A purely vertical vector divides by zero and gives ±π/2, and a zero vector gives NaN.
        return Math.atan(-vector.getY() / xz);
    }
}
