package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

// Stand-in for CraftBukkit's CraftItemStack: the server's own item stacks.
public final class CraftItemStack extends ItemStack {
    private CraftItemStack(ItemStack original) {
        super(original.getType(), original.getAmount(), original.getDurability());
        if (original.hasItemMeta()) {
            setItemMeta(original.getItemMeta());
        }
    }

    public static CraftItemStack asCraftCopy(ItemStack original) {
        return new CraftItemStack(original);
    }
}
