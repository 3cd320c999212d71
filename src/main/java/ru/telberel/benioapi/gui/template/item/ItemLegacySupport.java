/*
 * Applies spawn-egg and potion settings to an ItemBuilder, choosing the method by running server
 * version with v1_9_R1 as the split. Both methods return the builder's item-meta stage for further
 * chaining. Potion holds base data and extra effects, can be created by Jackson through its
 * annotated constructor, and turns itself into a meta modifier.
 */
package ru.telberel.benioapi.gui.template.item;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;

import ru.telberel.benioapi.item.ItemBuilder;
import ru.telberel.benioapi.nms.MinecraftVersion;

public final class ItemLegacySupport {
    private ItemLegacySupport() {
        throw new AssertionError("You should not be attempting to instantiate this class.");
    }

    public static ItemBuilder.ItemMetaBuilder<?> setSpawnEgg(ItemBuilder itemBuilder, EntityType entityType) {
        // From v1_9_R1 on, the entity type goes into SpawnEggMeta; older versions store the
        // entity's type id as the item's data value instead.
        if (MinecraftVersion.currentVersion().newerOrEqual(MinecraftVersion.v1_9_R1)) {
            return itemBuilder.withItemMeta(SpawnEggMeta.class)
                    .customModifying(spawnEggMeta -> spawnEggMeta.setSpawnedType(entityType));
        } else {
            itemBuilder.data(entityType.getTypeId());
            return itemBuilder.withItemMeta();
        }
    }

    public static ItemBuilder.ItemMetaBuilder<?> setPotion(ItemBuilder itemBuilder, Potion potion) {
        if (MinecraftVersion.currentVersion().newerOrEqual(MinecraftVersion.v1_9_R1)) {
            return itemBuilder.withItemMeta(PotionMeta.class).customModifying(potion.toConsumer());
        } else {
            // Servers older than v1_9_R1 get an IllegalStateException, so potion items cannot be
            // built there.
            throw new IllegalStateException("ItemData not support potions in version: " + MinecraftVersion.currentVersion());
        }
    }

    public static class Potion {
        private final PotionData base;
        private final List<PotionEffect> custom;

        @JsonCreator
        public Potion(PotionData base, List<PotionEffect> custom) {
            this.base = base;
            this.custom = custom;
        }

        /**
         * A null base or null effect list is skipped, leaving that part of the meta unchanged;
         * each effect is added with overwrite set to true.
         */
        private Consumer<PotionMeta> toConsumer() {
            return potionMeta -> {
                if (base != null) {
                    potionMeta.setBasePotionData(base);
                }
                if (custom != null) {
                    custom.forEach(potionEffect -> potionMeta.addCustomEffect(potionEffect, true));
                }
            };
        }

        /**
         * Only the effect list is copied, so the copy's list can change independently while the
         * base and the effect objects stay shared.
         */
        public Potion copy() {
            return new Potion(base, custom == null ? null : new ArrayList<>(custom));
        }
    }
}
