/*
 * Inventory holder that receives click events for its inventory, dispatched by MenuApiImpl.
 */
package ru.telberel.benioapi.gui;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

public interface ClickResponsible extends InventoryHolder {
    void onInventoryClick(InventoryClickEvent event);
}
