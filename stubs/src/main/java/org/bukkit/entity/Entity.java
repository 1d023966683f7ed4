// Stand-in for Paper's org.bukkit.entity.Entity: an entity of the stand-in world; nothing moves by itself, a velocity is only stored.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private Entity vehicle;
    private boolean dead;
    private Component customName;
    private boolean customNameVisible;
    private int fireTicks;
    private int ticksLived;
    private boolean gravity = true;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Throws a NullPointerException before the first teleport, because the location starts as
     * null.
     */
    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    /**
     * Always a 0.6 by 1.8 box at the feet, whatever the type; Paper uses each entity's own size.
     */
    public BoundingBox getBoundingBox() {
        return new BoundingBox(location.getX() - 0.3, location.getY(), location.getZ() - 0.3,
                location.getX() + 0.3, location.getY() + 1.8, location.getZ() + 0.3);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        BoundingBox box = getBoundingBox().expand(x, y, z);
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            if (entity != this && box.overlaps(entity.getBoundingBox())) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /** Host side of mounting: the vehicle this entity now rides. */
    public void setVehicle(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
        getWorld().remove(this);
    }

    public Component customName() {
        return customName;
    }

    public void customName(Component customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    /**
     * The value stays as set because nothing ticks here; in Paper, fire ticks count down every
     * tick.
     */
    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public void setTicksLived(int ticksLived) {
        this.ticksLived = ticksLived;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
