package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's EnumHand.
public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
