package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

// Stand-in for CraftBukkit's CraftScheduler: tasks run on the thread that ticks; any thread may add them.
public class CraftScheduler implements BukkitScheduler {
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, CraftTask> tasks = new ConcurrentHashMap<>();
    private volatile long currentTick = 0;

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    // A delay under 1 means the next tick; a period under 1 means once.
    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        if (!plugin.isEnabled()) {
            // Bukkit throws IllegalPluginAccessException here rather than IllegalStateException.
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        // A period of 0 runs once here, while CraftBukkit turns a period of 0 into 1, so its task
        // repeats every tick.
        CraftTask craftTask = new CraftTask(ids.incrementAndGet(), plugin, task,
                currentTick + Math.max(1, delay), Math.max(0, period));
        tasks.put(craftTask.getTaskId(), craftTask);
        return craftTask;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        tasks.values().removeIf(task -> {
            if (task.getOwner() == plugin) {
                task.cancel();
            }
            return task.isCancelled();
        });
    }

    // One tick: the tasks due run, in the order they fell due; repeating ones come back after their period.
    public void mainThreadHeartbeat() {
        long tick = ++currentTick;
        tasks.values().removeIf(CraftTask::isCancelled);
        List<CraftTask> due = new ArrayList<>();
        tasks.values().forEach(task -> {
            if (task.nextRun <= tick) due.add(task);
        });
        due.sort(Comparator.comparingLong((CraftTask task) -> task.nextRun).thenComparingInt(CraftTask::getTaskId));
        for (CraftTask task : due) {
            if (task.isCancelled()) {
                continue;
            }
            try {
                task.run();
            } catch (Throwable t) {
                System.err.println("[Server] Task #" + task.getTaskId() + " for " + task.getOwner().getName()
                        + " generated an exception");
                t.printStackTrace();
            }
            if (task.getPeriod() > 0 && !task.isCancelled()) {
                task.nextRun = tick + task.getPeriod();
            } else {
                tasks.remove(task.getTaskId());
            }
        }
    }
}
