package org.bukkit.event;

// Stand-in for Bukkit's Event: each concrete event class has a static getHandlerList().
public abstract class Event {
}
