// Stand-in for Paper's org.bukkit.entity.Fireball: a projectile with its shooter.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Fireball extends Entity {
    private ProjectileSource shooter;

    public Fireball(EntityType type) {
        super(type);
    }

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource shooter) {
        this.shooter = shooter;
    }
}
