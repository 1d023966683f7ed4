// Stand-in for Paper's org.bukkit.entity.Skeleton.
package org.bukkit.entity;

public class Skeleton extends Mob {
    public Skeleton(EntityType type) {
        super(type);
    }
}
