package net.minecraft.server.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

// Stand-in for Minecraft's WorldServer: the server side of a CraftWorld. Block actions played (a chest's lid, ...)
// are kept for tests instead of being sent to the players near.
public class WorldServer {
    private final CraftWorld world;
    private final List<BlockActionData> blockActions = new CopyOnWriteArrayList<>();

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    public IBlockData getType(BlockPosition position) {
        Block block = Block.getByMaterial(world.getBlockAt(position.getX(), position.getY(), position.getZ()).getType());
        return () -> block;
    }

    public void playBlockAction(BlockPosition position, Block block, int i, int j) {
        blockActions.add(new BlockActionData(position, block, i, j));
    }

    public List<BlockActionData> getBlockActions() {
        return blockActions;
    }
}
