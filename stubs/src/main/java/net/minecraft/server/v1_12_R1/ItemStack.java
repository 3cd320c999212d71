package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;

// Stand-in for Minecraft's ItemStack: an item (named here by its Bukkit material), count, data and NBT tag.
public final class ItemStack {
    private final Material item;
    private final int count;
    private final int data;
    private NBTTagCompound tag;

    public ItemStack(Material item, int count, int data) {
        this.item = item;
        this.count = count;
        this.data = data;
    }

    public Material getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getData() {
        return data;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
