package org.bukkit.plugin;

// Stand-in for Bukkit's ServicePriority, lowest first.
public enum ServicePriority {
    Normal
}
