package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for CraftBukkit's CraftItemFactory: which kind of meta each material has.
public final class CraftItemFactory {
    private CraftItemFactory() {
    }

    public static ItemMeta getItemMeta(Material material) {
        // Only potions and spawn eggs get their own kinds, unlike CraftBukkit.
        switch (material) {
            case AIR:
                return null;
            case POTION:
                return new CraftMetaPotion(null);
            case MONSTER_EGG:
                return new CraftMetaSpawnEgg(null);
            default:
                return new CraftMetaItem(null);
        }
    }

    // The meta as the material's kind of meta, keeping what both kinds share.
    public static ItemMeta asMetaFor(ItemMeta meta, Material material) {
        ItemMeta target = getItemMeta(material);
        if (target == null) {
            return null;
        }
        if (target.getClass() == meta.getClass()) {
            return meta.clone();
        }
        return target instanceof CraftMetaPotion ? new CraftMetaPotion((CraftMetaItem) meta)
                : target instanceof CraftMetaSpawnEgg ? new CraftMetaSpawnEgg((CraftMetaItem) meta)
                : new CraftMetaItem((CraftMetaItem) meta);
    }
}
