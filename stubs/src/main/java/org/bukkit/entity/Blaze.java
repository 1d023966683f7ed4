// Stand-in for Paper's org.bukkit.entity.Blaze.
package org.bukkit.entity;

public class Blaze extends Mob {
    public Blaze(EntityType type) {
        super(type);
    }
}
