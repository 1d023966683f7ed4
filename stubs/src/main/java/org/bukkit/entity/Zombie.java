// Stand-in for Paper's org.bukkit.entity.Zombie.
package org.bukkit.entity;

public class Zombie extends Mob {
    public Zombie(EntityType type) {
        super(type);
    }
}
