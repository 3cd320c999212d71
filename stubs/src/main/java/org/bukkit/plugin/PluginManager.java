package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

// Stand-in for Bukkit's PluginManager.
public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);

    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);
}
