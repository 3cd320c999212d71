package org.bukkit.entity;

// Stand-in for Bukkit's EntityType: some of the 1.12 types with their ids.
public enum EntityType {
    AREA_EFFECT_CLOUD(3), ARROW(10), ZOMBIE(54), PIG(90), PLAYER(-1);

    private final short typeId;

    EntityType(int typeId) {
        this.typeId = (short) typeId;
    }

    public short getTypeId() {
        return typeId;
    }
}
