package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;

// Stand-in for Bukkit's InventoryCloseEvent.
public class InventoryCloseEvent extends InventoryEvent {
    private static final HandlerList handlers = new HandlerList();

    public InventoryCloseEvent(InventoryView transaction) {
        super(transaction);
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public HumanEntity getPlayer() {
        return transaction.getPlayer();
    }
}
