/*
 * Slots are a plain array: setItem stores a clone, and getItem returns that stored stack.
 */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Arrays;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// Stand-in for CraftBukkit's CraftInventory: a titled array of item slots with a holder.
public class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    protected final ItemStack[] items;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    // Keeps a copy, as the server does.
    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }
}
