package net.minecraft.server.v1_12_R1;

// Stand-in for Minecraft's PlayerConnection: a player's side of the game protocol over its NetworkManager.
public class PlayerConnection {
    public final NetworkManager networkManager;

    public PlayerConnection(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void sendPacket(Packet packet) {
        networkManager.sendPacket(packet);
    }
}
