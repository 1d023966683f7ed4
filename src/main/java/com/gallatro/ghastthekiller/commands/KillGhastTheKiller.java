/*
 * Command executor that kills one tracked enemy by UUID and then lets queued spawns continue. It
 * validates four arguments and looks up the entity type's tracking record in the shared
 * OnboardingEnemyEntityManager. It then damages the mob, removes nearby corner bosses for an elder
 * guardian, and drops the UUID from tracking. When nothing is left on board, it stops the plugin's
 * mob-movement task, resets the "pixel" world's time and stops the hunting sound for every online
 * player. After a delay it dequeues the next waiting spawn, if any, and runs SpawnGhastTheKiller
 * with it.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.EntityConstant;
import com.gallatro.ghastthekiller.managers.OnboardingEnemyEntityManager;
import com.gallatro.ghastthekiller.models.GhastTheKillerMetadata;
import com.gallatro.ghastthekiller.models.OnBoardingEnemyEntity;
import com.gallatro.ghastthekiller.models.scheduler.Scheduler;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;
import com.gallatro.ghastthekiller.utils.CornerBossUtil;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;

public class KillGhastTheKiller implements CommandExecutor {
    private GhastTheKiller plugin;
    private OnboardingEnemyEntityManager onBoardingEnemyEntityManager;

    public KillGhastTheKiller(GhastTheKiller plugin) {
        this.plugin = plugin;
        this.onBoardingEnemyEntityManager = this.plugin.getOnBoardingEnemyEntityManager();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Expected order is removeAfter, entity type name, donor name, UUID, which is the order
        // KillAllGhastTheKiller builds.
        if (args.length != 4) {
            sender.sendMessage("There must be 4 arguments");
            return false;
        }

        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            EntityConstant.ALLOWED_ENTITY entity;
            UUID entityUUID;
            try {
                // NumberFormatException and the exceptions from enum valueOf and UUID.fromString
                // all extend IllegalArgumentException, so the single catch below covers a bad
                // value in any of the three parsed arguments.
                Integer removeAfter = Integer.parseInt(args[0]);
                entity = EntityConstant.ALLOWED_ENTITY.valueOf(args[1]);
                entityUUID = UUID.fromString(args[3]);
            } catch (IllegalArgumentException e) {
                sender.sendMessage("You must provide valid argument(s)");
                return false;
            }

            OnBoardingEnemyEntity onBoardingEnemyEntity = this.onBoardingEnemyEntityManager
                    .getOnBoardingEnemyEntity(entity);

            // Only UUIDs tracked under this entity type are killed. An untracked UUID goes
            // straight to the checks below.
            Boolean isUUIDAlreadyInList = onBoardingEnemyEntity.getEntityUUIDs().keySet()
                    .contains(entityUUID);

            // Check if the uuid is included in the list
            if (isUUIDAlreadyInList) {
                // Bukkit.getEntity returns null when the entity is unloaded or gone. In that case
                // nothing is damaged, but the UUID is still removed from tracking.
                Mob enemyEntity = (Mob) Bukkit.getEntity(entityUUID);
                if (enemyEntity != null) {
                    // A damage of 1000 is far above a normal mob's health.
                    enemyEntity.damage(1000);
                    if (enemyEntity.getType() == EntityType.ELDER_GUARDIAN) {
                        ArrayList<Mob> cornerBosses = CornerBossUtil.getNearbyCornerBosses(enemyEntity);
                        for (Mob cornerBoss : cornerBosses) {
                            cornerBoss.remove();
                        }
                    }
                }
                this.onBoardingEnemyEntityManager.removeEntityFromOnBoardingEnemyEntity(entity, entityUUID);
            }

            // This check runs even when no UUID was removed, so a kill with an untracked UUID
            // still resets the world when the board is empty.
            if (this.onBoardingEnemyEntityManager.isThereNoEntityOnBoarding()) {
                this.plugin.stopControlMobMovement();
                // Revert to the configured day time and stop the hunting sound
                World world = Bukkit.getWorld("pixel");
                world.setTime(GhastTheKillerSettings.getInstance().getConstantDayTime());
                for (Player p : Bukkit.getOnlinePlayers()) {
                    p.stopSound(GhastTheKillerSettings.getInstance().getBossHuntingSound()
                            .getSoundID());
                }
            }

            // Runs after 40 ticks, two seconds at 20 ticks per second, and takes only the first
            // queued metadata per kill. The spawn arguments are ordered removeAfter, donor name,
            // entity name, target name, and the original sender, command and label are reused.
            Scheduler.runLater(() -> {
                Boolean isGhastMetadataQueueEmpty = onBoardingEnemyEntityManager
                        .isGhastMetadataQueueEmpty();
                if (!isGhastMetadataQueueEmpty) {
                    GhastTheKillerMetadata ghastMetadata = this.onBoardingEnemyEntityManager
                            .dequeueFirstEnemyEntityMetadata();
                    String[] newArgs = new String[] { ghastMetadata.getRemoveAfter().toString(),
                            ghastMetadata.getDonorName(), ghastMetadata.getEntity().name(),
                            ghastMetadata.getTargetName() };
                    SpawnGhastTheKiller spawnGhastTheKiller = new SpawnGhastTheKiller(this.plugin);
                    spawnGhastTheKiller.onCommand(sender, command, label, newArgs);
                }
            }, 40L);
        }

        // Also returned for senders that are neither a player nor the console, who get no message.
        return true;
    }
}
