// Stand-in for Paper's org.bukkit.entity.Mob: a living entity with a target.
package org.bukkit.entity;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(EntityType type) {
        super(type);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
