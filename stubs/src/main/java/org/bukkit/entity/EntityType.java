package org.bukkit.entity;

// Stand-in for Bukkit's EntityType: some of the 1.12 types with their ids.
public enum EntityType {
    AREA_EFFECT_CLOUD(3), ARROW(10), CREEPER(50), SKELETON(51), SPIDER(52), ZOMBIE(54), PIG(90), SHEEP(91),
    COW(92), VILLAGER(120), PLAYER(-1);

    private final short typeId;

    EntityType(int typeId) {
        this.typeId = (short) typeId;
    }

    public short getTypeId() {
        return typeId;
    }
}
