package com.gallatro.ghastthekiller.events;

import com.gallatro.ghastthekiller.constants.LocationConstant;
import com.gallatro.ghastthekiller.constants.VehicleConstant;
import com.gallatro.ghastthekiller.models.settings.MinecartHitDamage;
import com.gallatro.ghastthekiller.models.settings.SoundSetting;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleEntityCollisionEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.util.Vector;

public class VehicleListener implements Listener {

    @EventHandler
    public void onVehicleMove(VehicleMoveEvent event) {
        if (!(event.getVehicle() instanceof Minecart)) return;

        Minecart minecart = (Minecart) event.getVehicle();
        Material materialAtMinecart = minecart.getLocation().getBlock().getType();
        // Only plain rail blocks boost the cart. Other rail materials are not Material.RAIL.
        if (materialAtMinecart == Material.RAIL) {
            minecart.setMaxSpeed(GhastTheKillerSettings.getInstance().getMinecartSpeed());

            Vector velocity = minecart.getVelocity();
            // The velocity is multiplied on every move event, so a factor above 1 compounds until
            // it is capped by the max speed set above from the same setting.
            velocity.multiply(GhastTheKillerSettings.getInstance().getMinecartSpeed().doubleValue());
            minecart.setVelocity(velocity);
        }
    }

    @EventHandler
    public void onVehicleEntityCollisionEvent(VehicleEntityCollisionEvent event) {
        if (!(event.getVehicle() instanceof Minecart)) return;

        try {
            Minecart minecart = (Minecart) event.getVehicle();
            Entity minecartDriver = null;

            // Get minecart driver (entity riding a minecart)
            for (Entity nearByEntity : minecart.getNearbyEntities(VehicleConstant.DRIVER_NEARBY_X, VehicleConstant.DRIVER_NEARBY_Y, VehicleConstant.DRIVER_NEARBY_Z)) {
                if (nearByEntity.getVehicle() == null) continue;
                if (nearByEntity.getVehicle() instanceof Minecart) {
                    minecartDriver = nearByEntity;
                }
            }

            // If there is no driver, leave the event untouched
            if (minecartDriver == null) return;

            // Every player within the collision distance is pushed and damaged, not only the
            // entity that collided.
            for (Entity nearByEntity : minecart.getNearbyEntities(LocationConstant.COLLISION_DISTANCE, LocationConstant.COLLISION_DISTANCE, LocationConstant.COLLISION_DISTANCE))
                if (nearByEntity instanceof Player) {

                    Player player = (Player) nearByEntity;

                    // Push hit player
                    pushPlayerBehindOnCollision(minecart, player);

                    // Damage hit player
                    MinecartHitDamage[] minecartHitDamagesConf = GhastTheKillerSettings.getInstance().getMinecartHitDamages();
                    // Every matching entry applies, so several entries can damage the same player
                    // more than once per collision.
                    for (MinecartHitDamage minecartHitDamage : minecartHitDamagesConf) {

                        // If the driver's entity type matches the config entry, or the entry has no entity type (applies to every driver) -> damage player
                        if (minecartDriver.getType() == minecartHitDamage.getEntityType() || minecartHitDamage.getEntityType() == null) {
                            player.damage(minecartHitDamage.getDamage());
                        }
                    }
                }
        } catch (Exception e) {
            // Errors during collision handling are ignored
        }

        // Cancels the default collision behaviour
        event.setCancelled(true);
    }

    // Pushes players
    public static void pushPlayerBehindOnCollision(Minecart minecart, Player player) {
        // Location of collision with hit player
        Location collisionLoc = minecart.getLocation();

        // Direction from minecart to hit player
        Vector toPlayer = player.getLocation().subtract(collisionLoc).toVector().normalize();

        // Direction of minecart
        Vector direction = minecart.getVelocity().normalize();

        // Push the player only if they are ahead of the minecart's direction of travel
        if (direction.dot(toPlayer) > 0) {
            // The player is launched along the cart's direction. For example, a factor of 1.5
            // gives a velocity of length 1.5.
            player.setVelocity(direction.multiply(GhastTheKillerSettings.getInstance().getMinecartHitSpeedFactor().doubleValue()));

            // Play sound on push
            SoundSetting minecartHitSoundSetting = GhastTheKillerSettings.getInstance().getMinecartHitSound();
            // The settings hold these as numbers, and playSound takes floats.
            float volume = (float) minecartHitSoundSetting.getVolume().doubleValue();
            float pitch = (float) minecartHitSoundSetting.getPitch().doubleValue();
            collisionLoc.getWorld().playSound(collisionLoc, minecartHitSoundSetting.getSoundID(), volume, pitch);
        }
    }
}
