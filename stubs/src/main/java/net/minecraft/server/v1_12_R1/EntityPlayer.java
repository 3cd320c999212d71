package net.minecraft.server.v1_12_R1;

import com.mojang.authlib.GameProfile;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

// Stand-in for Minecraft's EntityPlayer: the server side of a CraftPlayer, connected to the player as its client.
public class EntityPlayer extends Entity {
    public int ping;
    public PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer bukkitEntity) {
        super(bukkitEntity);
        this.playerConnection = new PlayerConnection(new NetworkManager(bukkitEntity));
    }

    @Override
    public CraftPlayer getBukkitEntity() {
        return (CraftPlayer) super.getBukkitEntity();
    }

    public GameProfile getProfile() {
        return new GameProfile(getBukkitEntity().getUniqueId(), getBukkitEntity().getName());
    }

    // For a written book the server tells the client to open the book in that hand; the client opens the written
    // book it holds there (the stand-in's players have a main hand only), kept in the player's opened books.
    public void a(ItemStack itemstack, EnumHand enumhand) {
        if (itemstack.getItem() == Material.WRITTEN_BOOK && enumhand == EnumHand.MAIN_HAND) {
            org.bukkit.inventory.ItemStack held = getBukkitEntity().getInventory().getItemInMainHand();
            if (held != null && held.getType() == Material.WRITTEN_BOOK) {
                getBukkitEntity().getOpenedBooks().add(held.clone());
            }
        }
    }
}
