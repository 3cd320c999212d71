/*
 * Menu icon that always places its item at the one slot given at construction.
 */
package ru.telberel.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class FixedMenuIcon implements MenuIcon {
    private final ItemStack itemStack;
    private final int slot;

    public FixedMenuIcon(ItemStack itemStack, int slot) {
        this.itemStack = itemStack;
        this.slot = slot;
    }

    @Override
    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getSlot() {
        return slot;
    }
}
