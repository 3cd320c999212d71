package org.bukkit.event.inventory;

// Stand-in for Bukkit's InventoryType: kinds of inventory with their default size and title.
public enum InventoryType {
    CHEST(27, "Chest"), CRAFTING(5, "Crafting"), PLAYER(36, "Player"), HOPPER(5, "Item Hopper");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
