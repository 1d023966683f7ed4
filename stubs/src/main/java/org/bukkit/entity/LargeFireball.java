// Stand-in for Paper's org.bukkit.entity.LargeFireball.
package org.bukkit.entity;

public class LargeFireball extends Fireball {
    public LargeFireball(EntityType type) {
        super(type);
    }
}
