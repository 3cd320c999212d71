package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

// Stand-in for Minecraft's NetworkManager: the connection to a player's client, here the player itself, which
// keeps the packets it receives.
public class NetworkManager {
    private final CraftPlayer client;

    public NetworkManager(CraftPlayer client) {
        this.client = client;
    }

    public void sendPacket(Packet packet) {
        client.getReceivedPackets().add(packet);
    }
}
