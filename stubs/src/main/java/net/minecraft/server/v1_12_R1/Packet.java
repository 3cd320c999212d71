package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's Packet: a message the server sends to a client.
public interface Packet {
}
