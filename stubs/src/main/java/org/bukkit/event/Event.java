// Stand-in for Paper's org.bukkit.event.Event: what the host fires; a cancellable event keeps isCancelled().
package org.bukkit.event;

/**
 * Every event can be cancelled here; in Paper only Cancellable ones.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
