/*
 * Blocks are kept by position, each made as AIR on its first getBlockAt and then reused, so a
 * later setType sticks; getHighestBlockYAt scans only these blocks, so a column with no blocks
 * asked for gives 0, whereas CraftBukkit reads the loaded chunk's height map.
 */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.WorldServer;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.entity.Player;

// Stand-in for CraftBukkit's CraftWorld: a named world of blocks by position, all AIR until set.
public class CraftWorld implements World {
    private final Server server;
    private final String name;
    private final Map<List<Integer>, CraftBlock> blocks = new HashMap<>();
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public WorldServer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), __ -> new CraftBlock(this, x, y, z));
    }

    // The y just above the highest block that is not AIR in the column (0 if all AIR).
    @Override
    public int getHighestBlockYAt(int x, int z) {
        int highest = 0;
        for (CraftBlock block : blocks.values()) {
            if (block.getX() == x && block.getZ() == z && block.getType() != Material.AIR) {
                highest = Math.max(highest, block.getY() + 1);
            }
        }
        return highest;
    }

    @Override
    public int getHighestBlockYAt(Location location) {
        return getHighestBlockYAt((int) Math.floor(location.getX()), (int) Math.floor(location.getZ()));
    }

    // Heard by the players of this world within 16 blocks per unit of volume (at least 16).
    @Override
    public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
        double range = 16.0 * Math.max(volume, 1.0F);
        for (Player player : getPlayers()) {
            if (player.getLocation().distanceSquared(location) <= range * range) {
                player.playSound(location, sound, category, volume, pitch);
            }
        }
    }
}
