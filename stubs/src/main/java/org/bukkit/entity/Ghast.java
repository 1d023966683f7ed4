// Stand-in for Paper's org.bukkit.entity.Ghast.
package org.bukkit.entity;

public class Ghast extends Mob {
    public Ghast(EntityType type) {
        super(type);
    }
}
