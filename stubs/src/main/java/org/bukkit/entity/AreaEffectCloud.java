package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

// Stand-in for Bukkit's AreaEffectCloud.
public interface AreaEffectCloud extends Entity {
    ProjectileSource getSource();
}
