/*
 * MenuIcon that holds the ItemStack given at construction and returns it as is.
 */
package ru.telberel.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public class DynamicMenuIcon implements MenuIcon {
    private ItemStack itemStack;

    public DynamicMenuIcon(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public ItemStack getItemStack() {
        return itemStack;
    }
}
