/*
 * Item meta with display name and lore, every other tag key kept in unhandledTags for toTag to
 * write back; the copy constructor and getters copy the lists and tags.
 */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;
import net.minecraft.server.v1_12_R1.NBTTagString;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for CraftBukkit's CraftMetaItem: display name and lore, and the rest of the item's NBT tag.
public class CraftMetaItem implements ItemMeta, Serializable {
    private String displayName;
    private List<String> lore;
    NBTTagCompound unhandledTags;

    CraftMetaItem(CraftMetaItem meta) {
        if (meta != null) {
            this.displayName = meta.displayName;
            this.lore = meta.lore == null ? null : new ArrayList<>(meta.lore);
            this.unhandledTags = meta.unhandledTags == null ? null : meta.unhandledTags.clone();
        }
    }

    // The rest of the tag with the name and lore in its "display" compound (Name, Lore); null when there is nothing.
    NBTTagCompound toTag() {
        NBTTagCompound tag = unhandledTags == null ? new NBTTagCompound() : unhandledTags.clone();
        NBTTagCompound display = new NBTTagCompound();
        if (displayName != null) {
            display.setString("Name", displayName);
        }
        if (lore != null) {
            NBTTagList lines = new NBTTagList();
            lore.forEach(line -> lines.add(new NBTTagString(line)));
            display.set("Lore", lines);
        }
        if (!display.isEmpty()) {
            tag.set("display", display);
        }
        // With nothing to write this returns unhandledTags, which is null unless the field holds
        // an empty compound.
        return tag.isEmpty() ? unhandledTags : tag;
    }

    // Reads the name and lore from the tag's "display" compound and keeps the rest of the tag.
    void fromTag(NBTTagCompound tag) {
        NBTTagCompound display = tag.getCompound("display");
        // The passed tag itself loses its "display" key, so callers hand in a clone.
        tag.remove("display");
        displayName = display.hasKey("Name") ? display.getString("Name") : null;
        NBTTagList lines = display.getList("Lore", 8);
        List<String> lore = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            lore.add(lines.getString(i));
        }
        setLore(lore);
        unhandledTags = tag.isEmpty() ? null : tag;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public CraftMetaItem clone() {
        return new CraftMetaItem(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        CraftMetaItem m = (CraftMetaItem) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(unhandledTags, m.unhandledTags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, unhandledTags);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + displayName + ", lore=" + lore + '}';
    }
}
