/*
 * Starts repeating or one-off Bukkit tasks under the plug-in instance and returns them wrapped in
 * a Task that callers can only cancel. Delays and periods are counted in server ticks, and Bukkit
 * runs these tasks on the main server thread.
 */
package com.gallatro.ghastthekiller.models.scheduler;

import com.gallatro.ghastthekiller.GhastTheKiller;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class Scheduler {
    /*
        Run a task every period ticks, after delay ticks
     */
    public static Task runTimer(Runnable runnable, long delay, long period) {
        return new Task(Bukkit.getScheduler().runTaskTimer(GhastTheKiller.getInstance(), runnable, delay, period));
    }

    /*
        Run a task once, after delay ticks
     */
    public static Task runLater(Runnable runnable, long delay) {
        return new Task(Bukkit.getScheduler().runTaskLater(GhastTheKiller.getInstance(), runnable, delay));
    }

    /**
     * Holds the BukkitTask privately, so callers can stop a task but cannot reschedule or inspect
     * it.
     */
    public static class Task {
        private BukkitTask bukkitTask;

        public Task(BukkitTask bukkitTask) {
            this.bukkitTask = bukkitTask;
        }

        public void cancel() {
            this.bukkitTask.cancel();
        }
    }
}
