package net.minecraft.server.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

// Stand-in for Minecraft's Entity: the server side of a CraftEntity, which here keeps the entity's place.
public class Entity {
    private final CraftEntity bukkitEntity;

    public Entity(CraftEntity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public CraftEntity getBukkitEntity() {
        return bukkitEntity;
    }

    // Moves the entity within its world.
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        bukkitEntity.teleport(new Location(bukkitEntity.getWorld(), x, y, z, yaw, pitch));
    }
}
