/*
 * Resolves a command's target player by name, and falls back to the sender when the name matches
 * no online player.
 */
package com.gallatro.ghastthekiller.utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerUtil {
    public static Player getPlayerEntity(CommandSender sender, String potentialPlayerName) {
        Player player = Bukkit.getPlayer(potentialPlayerName);

        if (player == null) {
            sender.sendMessage("Target player is not in the server");

            // Console and other non-player senders cannot be the fallback, so null is returned
            // after both messages are sent.
            if (!(sender instanceof Player)) {
                sender.sendMessage("You must provide target player name");
                return null;
            }

            sender.sendMessage("The target is changed to you");
            player = (Player) sender;
        }

        return player;
    }
}
