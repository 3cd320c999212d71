package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's BlockActionData: a block action (event id and parameter) played at a position.
public record BlockActionData(BlockPosition position, Block block, int eventId, int eventParam) {
}
