// Stand-in for Paper's org.bukkit.scheduler.BukkitTask: a task on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Has no getTaskId or isSync, unlike Bukkit's.
 */
public class BukkitTask {
    private final Plugin owner;
    final Runnable runnable;
    final long period;
    long nextRun;
    private boolean cancelled;

    BukkitTask(Plugin owner, Runnable runnable, long nextRun, long period) {
        this.owner = owner;
        this.runnable = runnable;
        this.nextRun = nextRun;
        this.period = period;
    }

    public Plugin getOwner() {
        return owner;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
