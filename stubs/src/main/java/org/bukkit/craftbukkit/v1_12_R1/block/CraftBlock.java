package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

// Stand-in for CraftBukkit's CraftBlock: a position of a world with its material.
public class CraftBlock implements Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    // transient: Jackson then leaves it out of a block's JSON (world, x, y, z), as with CraftBukkit's blocks
    private transient Material type = Material.AIR;

    public CraftBlock(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public Material getType() {
        return type;
    }

    /**
     * No physics or block updates follow, unlike CraftBukkit.
     */
    @Override
    public void setType(Material type) {
        this.type = type;
    }
}
