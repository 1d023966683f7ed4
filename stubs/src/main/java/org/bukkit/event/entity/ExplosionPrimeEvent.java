// Stand-in for Paper's org.bukkit.event.entity.ExplosionPrimeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class ExplosionPrimeEvent extends EntityEvent implements Cancellable {
    /**
     * Lacks Paper's radius and fire flag.
     */
    public ExplosionPrimeEvent(Entity entity) {
        super(entity);
    }
}
