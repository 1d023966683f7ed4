// Stand-in for Paper's org.bukkit.entity.Vehicle: an entity that others ride.
package org.bukkit.entity;

public class Vehicle extends Entity {
    public Vehicle(EntityType type) {
        super(type);
    }

    /**
     * Always true; no passenger list is kept here.
     */
    public boolean addPassenger(Entity passenger) {
        passenger.setVehicle(this);
        return true;
    }
}
