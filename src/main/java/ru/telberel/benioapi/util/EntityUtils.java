/*
 * Finds the entity responsible for damage: an area effect cloud yields its source, a projectile
 * its shooter, and anything else yields itself. Both public methods share that lookup and differ
 * only in the type they keep.
 */
package ru.telberel.benioapi.util;

import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telberel.benioapi.util.optional.BeniOptional;

public final class EntityUtils {

    private EntityUtils() {

    }

    /**
     * castIfInstance(Entity.class) drops sources that are not entities, such as a block that fired
     * a projectile.
     */
    public static BeniOptional<Entity> resolveDamager(@NotNull Entity entity) {
        return BeniOptional.ofNullable(parseDamager(entity))
                .castIfInstance(Entity.class);
    }

    /**
     * An arrow shot by a skeleton resolves to the skeleton, which is not a Player, so this gives
     * an empty result.
     */
    public static BeniOptional<Player> resolvePlayerDamager(@NotNull Entity entity) {
        return BeniOptional.ofNullable(parseDamager(entity))
                .castIfInstance(Player.class);
    }

    @Nullable
    private static Object parseDamager(@NotNull Entity entity) {
        // Both the cloud's source and the projectile's shooter can be null, which is why this
        // method is @Nullable and the callers wrap its result with ofNullable.
        if (entity.getType() == EntityType.AREA_EFFECT_CLOUD) {
            return ((AreaEffectCloud) entity).getSource();
        }

        if (entity instanceof Projectile) {
            return ((Projectile) entity).getShooter();
        }

        return entity;
    }

}
