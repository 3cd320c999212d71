/*
 * The main hand is fixed at slot 0, whereas CraftBukkit follows the player's selected hotbar slot.
 */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for CraftBukkit's CraftInventoryPlayer: 36 slots, the first 9 the hotbar, slot 0 held.
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private static final int HELD_SLOT = 0;

    public CraftInventoryPlayer(InventoryHolder player) {
        super(player, InventoryType.PLAYER.getDefaultSize(), InventoryType.PLAYER.getDefaultTitle());
    }

    @Override
    public ItemStack getItemInMainHand() {
        return items[HELD_SLOT];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(HELD_SLOT, item);
    }
}
