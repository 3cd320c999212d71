package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

// Stand-in for CraftBukkit's CraftTask: a task with the tick it runs next and its period (0: once).
public class CraftTask implements BukkitTask {
    private final int id;
    private final Plugin plugin;
    private final Runnable task;
    private final long period;
    volatile long nextRun;
    private volatile boolean cancelled;

    CraftTask(int id, Plugin plugin, Runnable task, long nextRun, long period) {
        this.id = id;
        this.plugin = plugin;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    void run() {
        task.run();
    }

    long getPeriod() {
        return period;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return plugin;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        // Only sets the flag; CraftBukkit's cancel goes through the scheduler's cancelTask.
        cancelled = true;
    }
}
