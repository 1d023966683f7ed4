// Stand-in for Paper's org.bukkit.entity.Minecart: a vehicle with a max speed.
package org.bukkit.entity;

public class Minecart extends Vehicle {
    private double maxSpeed = 0.4;

    public Minecart(EntityType type) {
        super(type);
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
