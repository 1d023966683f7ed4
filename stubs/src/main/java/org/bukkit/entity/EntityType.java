// Stand-in for Paper's org.bukkit.entity.EntityType: the types the plug-in and its config name, and those the host spawns.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Types without their own class here are plain Mob, unlike Paper's subtypes.
     */
    VEX(Mob.class),
    WITHER(Mob.class),
    GHAST(Ghast.class),
    BLAZE(Blaze.class),
    PHANTOM(Mob.class),
    ELDER_GUARDIAN(Mob.class),
    ZOMBIE(Zombie.class),
    SKELETON(Skeleton.class),
    CREEPER(Mob.class),
    RAVAGER(Ravager.class),
    PLAYER(Player.class),
    FIREBALL(LargeFireball.class),
    SMALL_FIREBALL(SmallFireball.class),
    MINECART(Minecart.class),
    FALLING_BLOCK(FallingBlock.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    /** A new entity of this type, not yet in a world. */
    public Entity create() {
        try {
            return entityClass.getConstructor(EntityType.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + this, e);
        }
    }
}
