// Stand-in for Paper's org.bukkit.scheduler.BukkitScheduler: tasks run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    /**
     * A period of 0 runs the task once here, unlike Bukkit, which repeats it each tick; a disabled
     * owner is not refused as in Bukkit.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask bukkitTask = new BukkitTask(plugin, task, currentTick + Math.max(delay, 1), period);
        tasks.add(bukkitTask);
        return bukkitTask;
    }

    public List<BukkitTask> getPendingTasks() {
        tasks.removeIf(BukkitTask::isCancelled);
        return new ArrayList<>(tasks);
    }

    /** Runs one tick: every task that is due, once. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : getPendingTasks()) {
            if (task.isCancelled() || task.nextRun > currentTick) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun += task.period;
            } else {
                task.cancel();
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                task.getOwner().getLogger().log(Level.WARNING,
                        "Task for " + task.getOwner().getName() + " generated an exception", e);
            }
        }
    }
}
