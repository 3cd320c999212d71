package org.bukkit.inventory;

// Stand-in for Bukkit's Inventory: numbered slots of items.
public interface Inventory {
    int getSize();

    String getTitle();

    InventoryHolder getHolder();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();
}
