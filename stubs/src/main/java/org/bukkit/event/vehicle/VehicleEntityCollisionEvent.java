// Stand-in for Paper's org.bukkit.event.vehicle.VehicleEntityCollisionEvent.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class VehicleEntityCollisionEvent extends Event implements Cancellable {
    private final Vehicle vehicle;
    private final Entity entity;

    public VehicleEntityCollisionEvent(Vehicle vehicle, Entity entity) {
        this.vehicle = vehicle;
        this.entity = entity;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Entity getEntity() {
        return entity;
    }
}
