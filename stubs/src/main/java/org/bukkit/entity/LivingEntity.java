package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

// Stand-in for Bukkit's LivingEntity.
public interface LivingEntity extends Entity, ProjectileSource {
}
