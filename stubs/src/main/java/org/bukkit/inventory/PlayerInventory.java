package org.bukkit.inventory;

// Stand-in for Bukkit's PlayerInventory.
public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
