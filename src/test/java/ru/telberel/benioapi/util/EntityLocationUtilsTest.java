/*
 * Checks EntityUtils' damager lookup against test entities, then LocationUtils' horizontal
 * distance, yaw and pitch of vectors, and random spots on the surface, all in the test server's
 * world. Mob and Arrow take their type, cloud source and shooter from their constructors, and each
 * case compares the resolved entity by identity.
 */
package ru.telberel.benioapi.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.telberel.benioapi.StandInServer;

class EntityLocationUtilsTest {

    // An entity of the world: a zombie or a cloud, with the source it was made by.
    static class Mob extends CraftEntity implements AreaEffectCloud, LivingEntity {
        final EntityType type;
        final ProjectileSource source;

        Mob(StandInServer stand, EntityType type, ProjectileSource source) {
            super(stand.server, UUID.randomUUID(), new Location(stand.server.getWorld("world"), 0, 64, 0));
            this.type = type;
            this.source = source;
        }

        @Override
        public EntityType getType() {
            return type;
        }

        @Override
        public ProjectileSource getSource() {
            // Only a cloud gives its source; every other type gives null here, so an Arrow's maker
            // is reached only through getShooter.
            return type == EntityType.AREA_EFFECT_CLOUD ? source : null;
        }
    }

    static class Arrow extends Mob implements Projectile {
        Arrow(StandInServer stand, ProjectileSource shooter) {
            super(stand, EntityType.ARROW, shooter);
        }

        @Override
        public ProjectileSource getShooter() {
            return source;
        }
    }

    @Test
    void damagerIsCloudSourceProjectileShooterOrTheEntity(@TempDir Path dir) {
        StandInServer stand = new StandInServer(dir);
        CraftPlayer player = stand.server.addPlayer("Steve");
        Mob zombie = new Mob(stand, EntityType.ZOMBIE, null);

        assertSame(player, EntityUtils.resolvePlayerDamager(new Mob(stand, EntityType.AREA_EFFECT_CLOUD, player)).get());
        assertSame(player, EntityUtils.resolvePlayerDamager(new Arrow(stand, player)).get());
        // resolveDamager also accepts a shooter that is not a player, while resolvePlayerDamager
        // of a zombie below is empty.
        assertSame(zombie, EntityUtils.resolveDamager(new Arrow(stand, zombie)).get());
        assertSame(zombie, EntityUtils.resolveDamager(zombie).get());
        assertSame(player, EntityUtils.resolvePlayerDamager(player).get());
        assertFalse(EntityUtils.resolvePlayerDamager(zombie).isPresent());
        // A shooter that is neither an entity nor a player yields no damager.
        assertFalse(EntityUtils.resolveDamager(new Arrow(stand, new ProjectileSource() { })).isPresent());
    }

    @Test
    void horizontalDistanceYawAndPitch(@TempDir Path dir) {
        World world = new StandInServer(dir).server.getWorld("world");
        // From (1, 1) to (4, 5) the x and z differ by 3 and 4, giving 5; the Y gap of 90 is left
        // out.
        assertEquals(5.0, LocationUtils.getHorizontalDistance(new Location(world, 1, 0, 1), new Location(world, 4, 90, 5)), 1e-9);

        // Yaw is 0 toward +z and π/2 toward -x; +x gives 3π/2 rather than -π/2, and its y of 5
        // does not change it.
        assertEquals(0.0, LocationUtils.getYawRadians(new Vector(0, 0, 1)), 1e-9);
        assertEquals(Math.PI / 2, LocationUtils.getYawRadians(new Vector(-1, 0, 0)), 1e-9);
        assertEquals(Math.PI * 3 / 2, LocationUtils.getYawRadians(new Vector(1, 5, 0)), 1e-9);
        // Pitch is positive downward: down 2 over 2 forward gives π/4, up 1 over 1 gives -π/4.
        assertEquals(Math.PI / 4, LocationUtils.getPitchRadians(new Vector(0, -2, 2)), 1e-9);
        assertEquals(-Math.PI / 4, LocationUtils.getPitchRadians(new Vector(1, 1, 0)), 1e-9);
    }

    @Test
    void randomSurfaceLocationStandsOnTheHighestBlockNearby(@TempDir Path dir) {
        World world = new StandInServer(dir).server.getWorld("world");
        // Two stones in one column; the result stands on the higher one, at 63, though the start
        // is at 90.
        world.getBlockAt(3, 62, 7).setType(Material.STONE);
        world.getBlockAt(3, 40, 7).setType(Material.STONE);
        Location place = new Location(world, 3.5, 90, 7.5);

        for (int i = 0; i < 20; i++) {
            // The offsets of 0.4 and 0.3 keep x in 3.1 to 3.9 and z in 7.2 to 7.8, inside the same
            // column, so every one of the twenty random draws must land at 63.
            Location near = LocationUtils.getSurfaceRandomNearLocation(place, 0.4, 0.3);
            assertEquals(63.0, near.getY());
            assertEquals(3.5, near.getX(), 0.4);
            assertEquals(7.5, near.getZ(), 0.3);
        }
        // The place passed in is not moved.
        assertEquals(90.0, place.getY());
    }
}
