/*
 * Works with elder-guardian bosses. It collects every elder guardian within 500 blocks of a given
 * mob, builds a fixed list of 32 spawn points in the world named "pixel", and spawns a mob at a
 * point with a visible custom name and a player target. The three methods share no state and can
 * be called in any order.
 */
package com.gallatro.ghastthekiller.utils;

import com.gallatro.ghastthekiller.constants.LocationConstant;

import java.util.ArrayList;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;

public class CornerBossUtil {
    public static ArrayList<Mob> getNearbyCornerBosses(Mob boss) {
        ArrayList<Mob> cornerBosses = new ArrayList<>();

        for (Entity entity : boss.getNearbyEntities(500, 500, 500)) {
            if (entity instanceof Mob) {
                Mob monster = (Mob) entity;
                if (monster.getType() == EntityType.ELDER_GUARDIAN) {
                    cornerBosses.add(monster);
                }
            }
        }

        return cornerBosses;
    }

    public static ArrayList<Location> calculateCornerBossSpawnLocationList() {
        ArrayList<Location> cornerBossSpawnLocationList = new ArrayList<>();

        Integer currentX = -268;
        Integer currentY = -40;
        Integer currentZ = 256;

        Integer fluctuationX = 29;
        Integer fluctuationY = LocationConstant.FLUCTUATION_Y;
        Integer fluctuationZ = 29;

        cornerBossSpawnLocationList.add(new Location(Bukkit.getWorld("pixel"), currentX, currentY, currentZ));

        // Starting at 3 makes the first increment wrap to 0.
        Integer direction = 3;

        // Direction cycles 0 to 3, stepping -X, -Z, +X, +Z by 29, so X and Z visit the corners of
        // a 29-block square while Y climbs by FLUCTUATION_Y each step. The 31 steps plus the start
        // point give 32 points; for example, the second is (-297, -40 + FLUCTUATION_Y, 256).
        for (Integer i = 31; i > 0; i--) {
            direction += 1;
            if (direction == 4) {
                direction = 0;
            }
            if (direction == 0) {
                currentX -= fluctuationX;
            } else if (direction == 1) {
                currentZ -= fluctuationZ;
            } else if (direction == 2) {
                currentX += fluctuationX;
            } else if (direction == 3) {
                currentZ += fluctuationZ;
            }

            currentY += fluctuationY;

            cornerBossSpawnLocationList.add(new Location(Bukkit.getWorld("pixel"), currentX, currentY, currentZ));
        }

        return cornerBossSpawnLocationList;
    }

    public static Mob spawnAndSetupCornerBoss(
            World world,
            Location location,
            EntityType entityType,
            Component name,
            Player target
    ) {
        // The cast requires entityType to spawn a Mob; otherwise it throws ClassCastException.
        Mob entity = (Mob) world.spawnEntity(location, entityType);
        entity.customName(name);
        entity.setCustomNameVisible(true);
        entity.setTarget(target);
        return entity;
    }
}
