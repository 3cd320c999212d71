package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's IBlockData: the state of a block, here only its kind.
public interface IBlockData {

    Block getBlock();
}
