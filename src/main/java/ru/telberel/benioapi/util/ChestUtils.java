/*
 * Plays a chest open or close block action at a Bukkit block through the server's world object.
 * Both public methods share one helper and differ only in the event parameter they pass.
 */
package ru.telberel.benioapi.util;

import org.bukkit.block.Block;

import ru.telberel.benioapi.nms.wrapped.CraftWorld;
import ru.telberel.benioapi.nms.wrapped.NmsBlock;
import ru.telberel.benioapi.nms.wrapped.NmsBlockPosition;
import ru.telberel.benioapi.nms.wrapped.NmsWorldServer;

public final class ChestUtils {

    private ChestUtils() {

    }

    public static void playChestOpenAction(Block block) {
        playChestAction(block, true);
    }

    public static void playChestCloseAction(Block block) {
        playChestAction(block, false);
    }

    /**
     * Looks up whatever block currently occupies the position rather than assuming a chest. It
     * then sends event id 1 with parameter 1 for open and 0 for close. For a block at (10, 64,
     * -3), the position is built from those three integers.
     */
    private static void playChestAction(Block block, boolean open) {
        NmsWorldServer worldServer = CraftWorld.wrap(block.getWorld()).getHandle();
        NmsBlockPosition position = NmsBlockPosition.create(block.getX(), block.getY(), block.getZ());
        NmsBlock nmsBlock = worldServer.getType(position).getBlock();
        worldServer.playBlockAction(position, nmsBlock, 1, open ? 1 : 0);
    }

}
