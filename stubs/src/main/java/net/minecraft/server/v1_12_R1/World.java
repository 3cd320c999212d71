package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

// Stand-in for Minecraft's World: the blocks of a CraftWorld, with the tile entities of its chests. The positions of
// changed tile entities are kept, where Minecraft marks their chunks to be saved.
public class World {
    private final CraftWorld world;
    private final Map<BlockPosition, TileEntity> tileEntities = new HashMap<>();
    private final Set<BlockPosition> changedTileEntities = new HashSet<>();

    public World(CraftWorld world) {
        this.world = world;
    }

    public IBlockData getType(BlockPosition position) {
        Block block = Block.getByMaterial(world.getBlockAt(position.getX(), position.getY(), position.getZ()).getType());
        return () -> block;
    }

    // A chest's tile entity, kept while the block is a chest; null for a block without one.
    public TileEntity getTileEntity(BlockPosition position) {
        if (getType(position).getBlock() != Block.getByMaterial(Material.CHEST)) {
            tileEntities.remove(position);
            return null;
        }
        return tileEntities.computeIfAbsent(position, at -> new TileEntity(this, at, "minecraft:chest"));
    }

    public Set<BlockPosition> getChangedTileEntities() {
        return changedTileEntities;
    }
}
