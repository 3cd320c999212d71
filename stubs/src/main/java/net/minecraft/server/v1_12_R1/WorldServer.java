package net.minecraft.server.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

// Stand-in for Minecraft's WorldServer: the server side of a CraftWorld. Block actions played (a chest's lid, ...)
// are kept for tests instead of being sent to the players near.
public class WorldServer extends World {
    private final List<BlockActionData> blockActions = new CopyOnWriteArrayList<>();

    public WorldServer(CraftWorld world) {
        super(world);
    }

    public void playBlockAction(BlockPosition position, Block block, int i, int j) {
        blockActions.add(new BlockActionData(position, block, i, j));
    }

    public List<BlockActionData> getBlockActions() {
        return blockActions;
    }
}
