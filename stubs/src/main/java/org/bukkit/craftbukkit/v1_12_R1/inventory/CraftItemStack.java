/*
 * Converts stacks both ways, carrying meta through CraftMetaItem's tag; asBukkitCopy reads a clone
 * of the tag, as fromTag strips "display" from the tag it is given.
 */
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

    // The item with the tag its meta makes.
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.server.v1_12_R1.ItemStack stack = new net.minecraft.server.v1_12_R1.ItemStack(
                original.getType(), original.getAmount(), original.getDurability());
        if (original.hasItemMeta()) {
            stack.setTag(((CraftMetaItem) original.getItemMeta()).toTag());
        }
        return stack;
    }

    // A Bukkit item whose meta reads a copy of the tag.
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        ItemStack stack = new ItemStack(original.getItem(), original.getCount(), (short) original.getData());
        CraftMetaItem meta = (CraftMetaItem) stack.getItemMeta();
        if (original.getTag() != null && meta != null) {
            meta.fromTag(original.getTag().clone());
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
