package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.Objects;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.SpawnEggMeta;

// Stand-in for CraftBukkit's CraftMetaSpawnEgg: the entity type an egg spawns.
public class CraftMetaSpawnEgg extends CraftMetaItem implements SpawnEggMeta {
    /**
     * Only the spawned type is kept here; CraftBukkit's class also carries the entity's NBT tag.
     */
    private EntityType spawnedType;

    CraftMetaSpawnEgg(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaSpawnEgg) {
            this.spawnedType = ((CraftMetaSpawnEgg) meta).spawnedType;
        }
    }

    @Override
    public EntityType getSpawnedType() {
        return spawnedType;
    }

    @Override
    public void setSpawnedType(EntityType type) {
        this.spawnedType = type;
    }

    @Override
    public CraftMetaSpawnEgg clone() {
        return new CraftMetaSpawnEgg(this);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && spawnedType == ((CraftMetaSpawnEgg) o).spawnedType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), spawnedType);
    }
}
