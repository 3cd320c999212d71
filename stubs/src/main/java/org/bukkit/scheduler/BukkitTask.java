package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's BukkitTask.
public interface BukkitTask {
    int getTaskId();

    Plugin getOwner();

    boolean isCancelled();

    void cancel();
}
