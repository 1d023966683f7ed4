// Stand-in for Paper's org.bukkit.event.vehicle.VehicleMoveEvent.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;

public class VehicleMoveEvent extends Event {
    private final Vehicle vehicle;

    /**
     * Lacks Paper's from and to locations.
     */
    public VehicleMoveEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
