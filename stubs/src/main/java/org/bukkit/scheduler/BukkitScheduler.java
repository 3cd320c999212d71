package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's BukkitScheduler: tasks that run on server ticks, delays and periods in ticks.
public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

    void cancelTasks(Plugin plugin);
}
