package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

// Stand-in for Bukkit's Block: one position of a world.
public interface Block {
    World getWorld();

    int getX();

    int getY();

    int getZ();

    Material getType();

    void setType(Material type);
}
