/*
 * Sends a title and subtitle to a player, passing the fade-in, stay and fade-out tick counts
 * straight to Bukkit.
 */
package ru.telberel.benioapi.util;

import org.bukkit.entity.Player;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }

}
