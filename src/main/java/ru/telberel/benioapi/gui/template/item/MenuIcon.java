/*
 * Supplies the ItemStack that shows a menu item in an inventory.
 */
package ru.telberel.benioapi.gui.template.item;

import org.bukkit.inventory.ItemStack;

public interface MenuIcon {
    ItemStack getItemStack();
}
