package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

// Stand-in for Minecraft's EntityPlayer: the server side of a CraftPlayer.
public class EntityPlayer {
    public int ping;
    private final CraftPlayer bukkitEntity;

    public EntityPlayer(CraftPlayer bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }

    // For a written book the server tells the client to open the book in that hand; the client opens the written
    // book it holds there (the stand-in's players have a main hand only), kept in the player's opened books.
    public void a(ItemStack itemstack, EnumHand enumhand) {
        if (itemstack.getItem() == Material.WRITTEN_BOOK && enumhand == EnumHand.MAIN_HAND) {
            org.bukkit.inventory.ItemStack held = bukkitEntity.getInventory().getItemInMainHand();
            if (held != null && held.getType() == Material.WRITTEN_BOOK) {
                bukkitEntity.getOpenedBooks().add(held.clone());
            }
        }
    }
}
