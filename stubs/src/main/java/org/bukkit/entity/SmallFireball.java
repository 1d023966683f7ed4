// Stand-in for Paper's org.bukkit.entity.SmallFireball.
package org.bukkit.entity;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType type) {
        super(type);
    }
}
