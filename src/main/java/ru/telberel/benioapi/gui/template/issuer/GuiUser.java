/*
 * Describes a menu user through its Player: each default method passes name lookup, messaging and
 * opening or closing inventories to getPlayer(), so an implementer supplies only that method.
 */
package ru.telberel.benioapi.gui.template.issuer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface GuiUser {
    Player getPlayer();

    default String getName() {
        return getPlayer().getName();
    }

    default void sendMessage(String msg) {
        getPlayer().sendMessage(msg);
    }

    default InventoryView openInventory(Inventory inventory) {
        return getPlayer().openInventory(inventory);
    }

    default void closeInventory() {
        getPlayer().closeInventory();
    }

}
