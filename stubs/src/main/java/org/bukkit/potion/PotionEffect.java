package org.bukkit.potion;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Color;

// Stand-in for Bukkit's PotionEffect: an effect type with duration (ticks), amplifier, and how it shows.
public class PotionEffect implements Serializable {
    private final int amplifier;
    private final int duration;
    private final PotionEffectType type;
    private final boolean ambient;
    private final boolean particles;
    private final Color color;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, Color color) {
        // A null type throws NullPointerException here; Bukkit throws IllegalArgumentException.
        this.type = Objects.requireNonNull(type, "effect type cannot be null");
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.color = color;
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        // Ambient is true here; Bukkit's three-argument constructor makes it false.
        this(type, duration, amplifier, true, true, null);
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient
                && particles == e.particles && Objects.equals(color, e.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier, ambient, particles, color);
    }
}
