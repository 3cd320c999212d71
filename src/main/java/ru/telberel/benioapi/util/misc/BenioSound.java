/*
 * Holds a sound by its string key with category, volume and pitch, and plays it to one player, at
 * a location in its world, or to each player within a radius.
 */
package ru.telberel.benioapi.util.misc;

import com.fasterxml.jackson.annotation.JsonCreator;

import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.entity.Player;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

public class BenioSound {
    private String value;
    private SoundCategory category;
    private float volume = 2.0F;
    private float pitch = 1.0F;

    @JsonCreator
    public BenioSound(String value, float volume, float pitch, SoundCategory category) {
        this.value = checkNotNull(value, "value");
        this.category = category;

        // Zero keeps the default volume of 2.0; any other value is taken as is.
        if (volume != 0.0F) {
            this.volume = volume;
        }

        // Zero keeps the default pitch of 1.0; otherwise it must lie in [0.5, 2.0], so 3.0 throws
        // IllegalArgumentException.
        if (pitch != 0.0F) {
            checkArgument(pitch >= 0.5F && pitch <= 2.0F, "Pitch must been beetwen 0.5 and 2.0");
            this.pitch = pitch;
        }
    }

    public void playFor(Player player) {
        playFor(player, player.getLocation());
    }

    public void playFor(Player player, Location location) {
        player.playSound(location, value, category, volume, pitch);
    }

    public void playIn(Location location) {
        location.getWorld().playSound(location, value, category, volume, pitch);
    }

    public void playNear(Location location, double radius) {
        // Squared distances avoid a square root: radius 5 gives 25, so a player 4 away (16) hears
        // it and one 6 away (36) does not, each at their own location.
        double radiusSquare = radius * radius;
        for (Player player : location.getWorld().getPlayers()) {
            if (player.getLocation().distanceSquared(location) > radiusSquare) {
                continue;
            }
            playFor(player);
        }
    }
}
