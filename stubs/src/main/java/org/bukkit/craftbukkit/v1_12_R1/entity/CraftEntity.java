package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;

// Stand-in for CraftBukkit's CraftEntity: an entity of the server with an id and a place.
public abstract class CraftEntity implements Entity {
    protected final CraftServer server;
    private final UUID uniqueId;
    private Location location;
    private net.minecraft.server.v1_12_R1.Entity entity;

    protected CraftEntity(CraftServer server, UUID uniqueId, Location location) {
        this.server = server;
        this.uniqueId = uniqueId;
        this.location = location;
    }

    // The server side of the entity, made when first asked for.
    public net.minecraft.server.v1_12_R1.Entity getHandle() {
        if (entity == null) {
            entity = new net.minecraft.server.v1_12_R1.Entity(this);
        }
        return entity;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always succeeds and fires no teleport event, unlike CraftBukkit's players.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public String getCustomName() {
        return null;
    }
}
