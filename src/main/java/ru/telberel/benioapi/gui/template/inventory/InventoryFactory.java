/*
 * Contract for building a menu's Bukkit inventory from a session and a holder, with size, title
 * and type each worked out per session.
 */
package ru.telberel.benioapi.gui.template.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import ru.telberel.benioapi.gui.template.session.MenuSession;

public interface InventoryFactory<S extends MenuSession<?>> {

    Inventory createInventory(S session, InventoryHolder holder);

    int getSize(S session);
    String getTitle(S session);
    InventoryType getInventoryType(S session);

}
