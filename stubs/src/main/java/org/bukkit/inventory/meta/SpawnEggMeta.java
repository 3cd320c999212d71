package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

// Stand-in for Bukkit's SpawnEggMeta.
public interface SpawnEggMeta extends ItemMeta {
    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);

    @Override
    SpawnEggMeta clone();
}
