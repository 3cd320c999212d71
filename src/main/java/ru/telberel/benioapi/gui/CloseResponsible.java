/*
 * Inventory holder that receives close events for its inventory, dispatched by MenuApiImpl.
 */
package ru.telberel.benioapi.gui;

import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.InventoryHolder;

public interface CloseResponsible extends InventoryHolder {
    void onInventoryClose(InventoryCloseEvent event);
}
