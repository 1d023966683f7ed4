/*
 * Kills every entity of an allowed type near the sender by running KillGhastTheKiller once per
 * match. A player searches the area around themselves, while the console searches every entity in
 * the plugin's world. Each match gets four arguments: a removeAfter of 0, the allowed-entity name,
 * a fixed donor name and the entity's UUID.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.EntityConstant;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class KillAllGhastTheKiller implements CommandExecutor {
    private GhastTheKiller plugin;

    public KillAllGhastTheKiller(GhastTheKiller plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            // The console is not an entity, so it gets null here and falls back to the whole-world
            // list below.
            Entity player = sender instanceof Entity ? (Entity) sender : null;
            // getNearbyEntities takes half-sizes, so 500 covers 500 blocks each way on every axis:
            // a 1000-block cube centred on the player.
            double radius = 500;
            List<Entity> entities = player != null ? player.getNearbyEntities(radius, radius, radius) : plugin.getWorld().getEntities();
            for (EntityConstant.ALLOWED_ENTITY allowedEntity: EntityConstant.ALLOWED_ENTITY.values()) {
                // Each ALLOWED_ENTITY name must also be an EntityType constant name, otherwise
                // valueOf throws IllegalArgumentException.
                EntityType entityType = EntityType.valueOf(allowedEntity.name());
                for (Entity entity: entities) {
                    if (entity.getType() == entityType) {
                        Integer removeAfter = 0;
                        String donorName = "GhastTheKiller";
                        UUID entityUUID = entity.getUniqueId();
                        String[] newArgs = new String[] { removeAfter.toString(), allowedEntity.name(), donorName, entityUUID.toString() };
                        KillGhastTheKiller killGhastTheKiller = new KillGhastTheKiller(GhastTheKiller.getInstance());
                        // Each call is a full kill, including that command's delayed queue check,
                        // so N matches schedule N delayed dequeue checks.
                        killGhastTheKiller.onCommand(sender, command, label, newArgs);
                    }
                }
            }
        }

        // Returns true even for other senders, who then get no message.
        return true;
    }
}
