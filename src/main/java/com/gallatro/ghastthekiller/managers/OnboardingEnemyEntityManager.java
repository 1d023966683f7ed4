/*
 * Tracks the enemy mobs on the field for six allowed types and keeps a first-in, first-out queue
 * of metadata entries. Each action call works in two steps. First, when at least one ghast or
 * blaze is tracked, it speeds up that shooter's fireballs and multiplies them. Then it walks every
 * tracked UUID, resolves the live mob and sets its velocity from its stored target: ghasts are
 * held inside the X/Z bounds, other mobs move toward five blocks above the target, and elder
 * guardians and their nearby corner bosses are pinned in place. The remaining methods add, remove
 * and count tracked mobs and feed the queue.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.constants.EntityConstant;
import com.gallatro.ghastthekiller.constants.LocationConstant;
import com.gallatro.ghastthekiller.helpers.TimeHelper;
import com.gallatro.ghastthekiller.models.EnemyEntity;
import com.gallatro.ghastthekiller.models.GhastTheKillerMetadata;
import com.gallatro.ghastthekiller.models.OnBoardingEnemyEntity;
import com.gallatro.ghastthekiller.utils.CornerBossUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.Mob;
import org.bukkit.entity.SmallFireball;
import org.bukkit.util.Vector;

public class OnboardingEnemyEntityManager {
    /**
     * Entries are appended at the tail by addEnemyEntityMetadataToQueue and taken from the head by
     * dequeueFirstEnemyEntityMetadata, so they come out in the order they were added.
     */
    private ArrayDeque<GhastTheKillerMetadata> enemyEntityMetadataQueue = new ArrayDeque<>();

    /**
     * One tracker per allowed type is created up front, so lookups for these six keys never return
     * null; every method that calls get on this map assumes its argument is one of them.
     */
    private HashMap<EntityConstant.ALLOWED_ENTITY, OnBoardingEnemyEntity> onBoardingEnemyEntities = new HashMap<>() {
        {
            put(EntityConstant.ALLOWED_ENTITY.PHANTOM, new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.PHANTOM));
            put(EntityConstant.ALLOWED_ENTITY.VEX, new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.VEX));
            put(EntityConstant.ALLOWED_ENTITY.WITHER, new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.WITHER));
            put(EntityConstant.ALLOWED_ENTITY.GHAST, new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.GHAST));
            put(EntityConstant.ALLOWED_ENTITY.BLAZE, new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.BLAZE));
            put(EntityConstant.ALLOWED_ENTITY.ELDER_GUARDIAN,
                    new OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.ELDER_GUARDIAN));

        }
    };

    public void action() {
        // Quantities are read before the mob loop, so fireball handling runs at most once per call
        // for each shooter type, however many ghasts or blazes are tracked.
        boolean isGhastOnBoarding = onBoardingEnemyEntities.get(EntityConstant.ALLOWED_ENTITY.GHAST).getQuantity() > 0;
        boolean isBlazeOnBoarding = onBoardingEnemyEntities.get(EntityConstant.ALLOWED_ENTITY.BLAZE).getQuantity() > 0;

        if (isGhastOnBoarding) {
            setFireballSpeed(LargeFireball.class, Ghast.class);
        }
        if (isBlazeOnBoarding) {
            setFireballSpeed(SmallFireball.class, Blaze.class);
        }
        for (OnBoardingEnemyEntity onBoardingEnemyEntity : onBoardingEnemyEntities.values()) {
            for (UUID entityUUID : onBoardingEnemyEntity.getEntityUUIDs().keySet()) {
                // The cast assumes every tracked UUID belongs to a Mob; a UUID the server cannot
                // resolve gives null and is skipped for this call while staying tracked.
                Mob mob = (Mob) Bukkit.getEntity(entityUUID);
                // skip entities that cannot be found
                if (mob == null) {
                    continue;
                }

                if (mob.getType() == EntityType.VEX || mob.getType() == EntityType.PHANTOM) {
                    // no need to change their velocity.
                    continue;
                }
                Entity target = onBoardingEnemyEntity.getEntityUUIDs().get(entityUUID).getTarget();
                if (target == null) {
                    continue;
                }

                // Zeroing the velocity leaves the mob tracked; it only stops moving toward the
                // dead target on this call.
                if (target.isDead()) {
                    // stop the mob from chasing a dead target
                    mob.setVelocity(new Vector(0, 0, 0));
                    continue;
                }

                // keep the mob 5 blocks above the target
                Integer targetY = target.getLocation().getBlockY() + 5;
                double currentX = mob.getLocation().getX();
                double currentY = mob.getLocation().getY();
                double currentZ = mob.getLocation().getZ();
                double newX = 0;
                double newY = 0;
                double newZ = 0;

                if (mob.getType() == EntityType.ELDER_GUARDIAN) {
                    // the elder guardian and its nearby corner bosses stay in place
                    mob.setVelocity(new Vector(0, 0, 0));
                    // Corner bosses returned by CornerBossUtil are frozen too, and the guardian is
                    // skipped if it appears in that list; the loop then moves to the next tracked
                    // mob without running the Y logic below.
                    ArrayList<Mob> cornerBosses = CornerBossUtil.getNearbyCornerBosses(mob);
                    for (Mob cornerBoss : cornerBosses) {
                        if (cornerBoss.getUniqueId() == mob.getUniqueId()) {
                            continue;
                        }
                        cornerBoss.setVelocity(new Vector(0, 0, 0));
                    }
                    continue;
                }

                // Only one axis is corrected per call, X before Z: a ghast past both MAX_X and
                // MAX_Z is pushed back along X first, and along Z once X is back in range. Mobs
                // other than ghasts keep X and Z at zero.
                if (mob.getType() == EntityType.GHAST) {
                    if (currentX > LocationConstant.MAX_X) {
                        newX = -1;
                    } else if (currentX < LocationConstant.MIN_X) {
                        newX = 1;
                    } else if (currentZ > LocationConstant.MAX_Z) {
                        newZ = -1;
                    } else if (currentZ < LocationConstant.MIN_Z) {
                        newZ = 1;
                    }
                }

                // MAX_Y wins over climbing: a mob above MAX_Y descends even when it is below the
                // hover height. With a hover height of 69, a mob at 69.4 gets newY -1, one at 68.2
                // gets 1, and one at exactly 69.0 gets 0.
                if (currentY > targetY || currentY > LocationConstant.MAX_Y) {
                    newY = -1;
                } else if (currentY < targetY) {
                    newY = 1;
                }

                // Each step is scaled to 0.1, so the mob drifts 0.1 per call on each corrected
                // axis. For non-ghast mobs this call also sets horizontal motion to zero.
                mob.setVelocity(new Vector(newX * 0.1, newY * 0.1, newZ * 0.1));
            }
        }
    }

    /**
     * Scans every fireball of the given class in the world named "pixel" whose shooter is an
     * instance of shooterClass. Each one whose speed is at most 1 is sped up by 1.7 and gets four
     * extra copies.
     */
    private <T extends Fireball, S extends Entity> void setFireballSpeed(Class<T> fireballClass, Class<S> shooterClass) {
        World world = Bukkit.getWorld("pixel");
        Double fireballSpeed = 1.7;
        world.getEntitiesByClass(fireballClass).forEach(fireball -> {
            if (shooterClass.isInstance(fireball.getShooter())) {
                // skip fireballs that are already fast
                if (fireball.getVelocity().length() > 1) {
                    return;
                }
                // velocity is multiplied in place and then written back, so the clones made below
                // start from the already boosted vector.
                Vector velocity = fireball.getVelocity();
                velocity.multiply(fireballSpeed);
                fireball.setVelocity(velocity);

                // spawn four extra fireballs in rotated directions
                Location location = fireball.getLocation();
                Fireball[] fireballs = new Fireball[4];
                // Copies are paired index by index with rotateAroundX: +90° about X, +90° about Y,
                // −90° about Y and −90° about X. All four spawn at the original fireball's
                // location.
                double[] rotations = {Math.PI / 2, Math.PI / 2, -Math.PI / 2, -Math.PI / 2};
                boolean[] rotateAroundX = {true, false, false, true};
                for (int i = 0; i < fireballs.length; i++) {
                    fireballs[i] = fireball.getWorld().spawn(location, fireballClass);
                    if (rotateAroundX[i]) {
                        fireballs[i].setVelocity(velocity.clone().rotateAroundX(rotations[i]));
                    } else {
                        fireballs[i].setVelocity(velocity.clone().rotateAroundY(rotations[i]));
                    }
                    // Copies are scaled by 1.7 a second time, so a fireball first moving at 0.8
                    // ends at 1.36, while each copy starts at about 2.31.
                    fireballs[i].setVelocity(fireballs[i].getVelocity().multiply(fireballSpeed));
                }
            }
        });
    }

    public Integer getOnBoardingEnemyEntityQuantity(EntityConstant.ALLOWED_ENTITY entity) {
        return onBoardingEnemyEntities.get(entity).getQuantity();
    }

    public boolean isGhastMetadataQueueEmpty() {
        return enemyEntityMetadataQueue.isEmpty();
    }

    public void setEnemyEntityMetadataQueue(ArrayDeque<GhastTheKillerMetadata> enemyEntityMetadataQueue) {
        this.enemyEntityMetadataQueue = enemyEntityMetadataQueue;
    }

    /**
     * Returns a copy, so changes to the result do not affect the manager's queue;
     * setEnemyEntityMetadataQueue, by contrast, keeps the caller's deque itself.
     */
    public ArrayDeque<GhastTheKillerMetadata> getEnemyEntityMetadataQueue() {
        return new ArrayDeque<>(enemyEntityMetadataQueue);
    }

    public void addEnemyEntityMetadataToQueue(GhastTheKillerMetadata ghastMetadata) {
        this.enemyEntityMetadataQueue.add(ghastMetadata);
    }

    /**
     * Stores the mob's UUID in its type's tracker together with the current Unix timestamp and the
     * given target; action later steers the mob by that entry's target.
     */
    public void addOnBoardingEnemyEntityQuantity(EntityConstant.ALLOWED_ENTITY entity, UUID entityUUID, Entity target) {
        OnBoardingEnemyEntity onBoardingEnemyEntity = onBoardingEnemyEntities.get(entity);
        onBoardingEnemyEntity.addEntityUUID(entityUUID, TimeHelper.getUnixTimestamp(), target);
    }

    public void removeEntityFromOnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY entity, UUID entityUUID) {
        onBoardingEnemyEntities.get(entity).removeEntityUUID(entityUUID);
    }

    public OnBoardingEnemyEntity getOnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY entity) {
        return onBoardingEnemyEntities.get(entity);
    }

    /**
     * getFirst throws NoSuchElementException on an empty deque, so check isGhastMetadataQueueEmpty
     * first.
     */
    public GhastTheKillerMetadata dequeueFirstEnemyEntityMetadata() {
        GhastTheKillerMetadata firstMetadata = enemyEntityMetadataQueue.getFirst();
        enemyEntityMetadataQueue.removeFirst();
        return firstMetadata;
    }

    /**
     * Index 0 of the constant's array is the maximum and is compared with >=, so with a maximum of
     * 3, three tracked mobs already count as reached.
     */
    public boolean isMaxQuantityReached(EntityConstant.ALLOWED_ENTITY entity) {
        return onBoardingEnemyEntities.get(entity).getQuantity() >= EntityConstant.ALLOWED_ENTITY_MAX_QUANTITY_AND_SPAWN_TIME
                .get(entity)[0];
    }

    /**
     * Index 1 of the same array is returned as the spawn time.
     */
    public Integer getConfiguredSpawnTime(EntityConstant.ALLOWED_ENTITY entity) {
        return EntityConstant.ALLOWED_ENTITY_MAX_QUANTITY_AND_SPAWN_TIME.get(entity)[1];
    }

    public boolean isThereNoEntityOnBoarding() {
        // Returns false at the first type with a positive quantity, so the result is true only
        // when all six trackers are empty.
        for (OnBoardingEnemyEntity onBoardingEnemyEntity : onBoardingEnemyEntities.values()) {
            if (onBoardingEnemyEntity.getQuantity() > 0) {
                return false;
            }
        }
        return true;
    }

    public Integer getGhastMetadataQueueSize() {
        return enemyEntityMetadataQueue.size();
    }

}
