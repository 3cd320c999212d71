/*
 * Builds items with ItemBuilder and ItemLegacySupport on a fresh CraftServer and checks that the
 * type, data, meta, spawn egg type and potion contents come out as set.
 */
package ru.telberel.benioapi.item;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.potion.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.gui.template.item.ItemLegacySupport;

class ItemBuilderTest {

    @Test
    void builtItemsAreTheOnesDescribed(@TempDir Path dir) {
        new CraftServer(dir);
        // material replaces STONE and data(3) becomes the durability. customModifying runs after
        // setName, so the name gains the "!", and and() returns to the item builder.
        ItemStack item = ItemBuilder.fromMaterial(Material.STONE).material(Material.PAPER).data(3)
                .withItemMeta().setName("§aСвиток").addLore(List.of("§7строка"))
                .customModifying(meta -> meta.setDisplayName(meta.getDisplayName() + "!")).and().build();
        assertEquals(Material.PAPER, item.getType());
        assertEquals(3, item.getDurability());
        assertEquals("§aСвиток!", item.getItemMeta().getDisplayName());
        assertEquals(List.of("§7строка"), item.getItemMeta().getLore());

        ItemBuilder egg = ItemBuilder.fromMaterial(Material.MONSTER_EGG);
        // The spawn egg type is set through the builder, then read back from the built item's
        // meta.
        ItemLegacySupport.setSpawnEgg(egg, EntityType.PIG);
        assertEquals(EntityType.PIG, ((SpawnEggMeta) egg.build().getItemMeta()).getSpawnedType());

        PotionData base = new PotionData(PotionType.SPEED, false, false);
        PotionEffect effect = new PotionEffect(PotionEffectType.JUMP, 200, 1);
        ItemBuilder potion = ItemBuilder.fromMaterial(Material.POTION);
        // Both the base potion data and the custom effects reach the PotionMeta.
        ItemLegacySupport.setPotion(potion, new ItemLegacySupport.Potion(base, List.of(effect)));
        PotionMeta meta = (PotionMeta) potion.build().getItemMeta();
        assertEquals(base, meta.getBasePotionData());
        assertEquals(List.of(effect), meta.getCustomEffects());
    }
}
