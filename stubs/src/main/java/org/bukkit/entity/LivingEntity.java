// Stand-in for Paper's org.bukkit.entity.LivingEntity: health, potion effects and attributes.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
    private double health = 20;
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);

    public LivingEntity(EntityType type) {
        super(type);
    }

    public double getHealth() {
        return health;
    }

    /** Lowers the health; at 0 the entity is dead and leaves its world. */
    public void damage(double amount) {
        health = Math.max(0, health - amount);
        if (health == 0) {
            remove();
        }
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return potionEffects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(potionEffects);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Never null here, and a new one starts at base 0; Paper gives null for an attribute the
        // entity lacks.
        return attributes.computeIfAbsent(attribute, key -> new AttributeInstance());
    }
}
