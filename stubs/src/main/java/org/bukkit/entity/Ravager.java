// Stand-in for Paper's org.bukkit.entity.Ravager.
package org.bukkit.entity;

public class Ravager extends Mob {
    public Ravager(EntityType type) {
        super(type);
    }
}
