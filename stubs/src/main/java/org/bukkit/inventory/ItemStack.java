package org.bukkit.inventory;

import java.io.Serializable;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for Bukkit's ItemStack: type, amount, durability (data) and meta. Java-serializable here.
public class ItemStack implements Cloneable, Serializable {
    private final Material type;
    /**
     * Amount, type and durability are fixed here; Bukkit's ItemStack has a setter for each.
     */
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    // A copy of this item's meta (a fresh one for its type when it has none); null for AIR.
    public ItemMeta getItemMeta() {
        return meta == null ? CraftItemFactory.getItemMeta(type) : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * Always true, whatever the type; Bukkit's returns false when the meta does not apply to the
     * item's type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : CraftItemFactory.asMetaFor(itemMeta, type);
        return true;
    }

    // Equal but for the amount.
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability
                && Objects.equals(meta, stack.meta);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, meta);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", data=" + durability : "")
                + (meta != null ? ", " + meta : "") + '}';
    }
}
