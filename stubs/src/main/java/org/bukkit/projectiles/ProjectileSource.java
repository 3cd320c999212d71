package org.bukkit.projectiles;

// Stand-in for Bukkit's ProjectileSource: what can shoot a projectile.
public interface ProjectileSource {
}
