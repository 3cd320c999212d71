package org.bukkit.event;

// Stand-in for Bukkit's EventPriority, in calling order.
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH
}
