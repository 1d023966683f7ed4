package com.gallatro.ghastthekiller.models.settings;

import org.bukkit.entity.EntityType;

/**
 * Pairs one entity type with the damage it takes from a minecart hit.
 */
public class MinecartHitDamage {

    private Double damage;
    private EntityType entityType;

    /**
     * Leaves both fields null until the setters are called.
     */
    public MinecartHitDamage(){

    }

    /**
     * Creates a new instance of MinecartHitDamage
     * @param entityType the selected bosses
     * @param damage the damage the bosses should get
     */
    public MinecartHitDamage(EntityType entityType, Double damage){
        this.damage = damage;
        this.entityType = entityType;
    }

    /**
     * Gets the damage of this specified bosses
     * @return stored value
     */
    public Double getDamage() {
        return damage;
    }

    /**
     * Sets the damage of this specified bosses
     * @param damage new value
     */
    public void setDamage(Double damage) {
        this.damage = damage;
    }

    /**
     * Gets the bosses
     * @return stored value
     */
    public EntityType getEntityType() {
        return entityType;
    }

    /**
     * Sets the bosses
     * @param entityType new value
     */
    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }
}
