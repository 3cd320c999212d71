package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's World.
public interface World {
    String getName();

    List<Player> getPlayers();

    Block getBlockAt(int x, int y, int z);

    int getHighestBlockYAt(int x, int z);

    int getHighestBlockYAt(Location location);

    void playSound(Location location, String sound, SoundCategory category, float volume, float pitch);
}
