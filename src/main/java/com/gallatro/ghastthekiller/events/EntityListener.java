/*
 * Independent handlers that share no state change vanilla combat: fireballs hurt only players and
 * never prime, ravagers deal 30% damage to players, zombies, skeletons and blazes ignore fire, and
 * mobs target only players. A block-breaking explosion is cancelled and replaced by a particle, a
 * sound and a knockback of nearby players.
 */
package com.gallatro.ghastthekiller.events;

import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.entity.Ravager;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class EntityListener implements Listener {
    @EventHandler
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();
        Entity entity = event.getEntity();

        // Every fireball hit on a non-player is cancelled, while players still take the full hit.
        if (damager instanceof Fireball) {
            if (!(entity instanceof Player)) {
                event.setCancelled(true);
            }
        }
        if (event.getDamager() instanceof Ravager) {
            if (event.getEntity() instanceof Player) {
                // Damage is scaled, not capped: a ravager hit of 10 becomes 3.
                double originalDamage = event.getDamage();
                double reducedDamage = originalDamage * 0.3;
                event.setDamage(reducedDamage);
            }
        }
    }
    @EventHandler
    public void onExplosionPrime(ExplosionPrimeEvent event) {
        if (event.getEntity() instanceof Fireball) {
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void entityDamageEvent(EntityDamageEvent event) {
        if ((event.getEntityType().equals(EntityType.ZOMBIE) || event.getEntityType().equals(EntityType.SKELETON) || event.getEntityType().equals(EntityType.BLAZE))) {
            // Other causes such as FIRE_TICK or LAVA still apply; clearing fire ticks puts the
            // flames out so the burn stops.
            if (event.getCause().equals(EntityDamageEvent.DamageCause.FIRE)) {
                event.getEntity().setFireTicks(0);
                event.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onEntityCombust(EntityCombustEvent event) {
        // Cancelling combustion keeps these three types from catching fire at all, alongside the
        // fire-damage guard above.
        if (event.getEntity() instanceof Zombie || event.getEntity() instanceof Skeleton || event.getEntity() instanceof Blaze) {
            event.setCancelled(true);
        }
    }
    @EventHandler
    public void onEntityTarget(EntityTargetEvent event) {
        if (event.getEntity() instanceof Mob) {
            // A null target means the mob is dropping its target, so that is let through; any
            // non-player target is refused.
            if (event.getTarget() != null && !(event.getTarget() instanceof Player)) {
                event.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void entityExplodeEvent(EntityExplodeEvent e) {
        // An explosion whose block list is empty skips the whole branch and goes ahead
        // uncancelled.
        Iterator<Block> iterator = e.blockList().iterator();
        // Only the first affected block is used as the explosion center
        if (iterator.hasNext()) {
            Block b = iterator.next();
            Location loc = b.getLocation();

            // Cancelling keeps the listed blocks intact.
            e.setCancelled(true);
            e.getLocation().getWorld().spawnParticle(Particle.EXPLOSION_HUGE, loc, 0);
            e.getLocation().getWorld().playSound(e.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1, 1);

            for (Player p : e.getLocation().getWorld().getPlayers()) {
                if (p.getLocation().distance(loc) <= 5) {
                    // Velocity is the offset from the centre times 5: a player 2 blocks east gets
                    // (10, 0, 0), so farther players within the radius fly harder.
                    p.setVelocity(p.getLocation().toVector().subtract(loc.toVector()).multiply(5));
                }
            }
        }
    }
}
