// Stand-in for Paper's org.bukkit.event.entity.EntityCombustEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityCombustEvent extends EntityEvent implements Cancellable {
    /**
     * Has no combust duration, unlike Paper.
     */
    public EntityCombustEvent(Entity entity) {
        super(entity);
    }
}
