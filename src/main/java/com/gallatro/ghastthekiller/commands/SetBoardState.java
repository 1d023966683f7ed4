/*
 * Command executor that sets a player's board state from two arguments: an integer state and the
 * player's UUID. It accepts only players and the console, resolves the UUID through PlayerHelper,
 * and passes valid players to the plugin's setBoardState, which forwards to BoardManager. Any bad
 * input sends a message and returns false.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.helpers.PlayerHelper;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SetBoardState implements CommandExecutor {
    private GhastTheKiller plugin;

    public SetBoardState(GhastTheKiller plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player) && !(sender instanceof ConsoleCommandSender)) {
            sender.sendMessage("You must be a player or console to use this command");
            return false;
        }

        if (args.length != 2) {
            sender.sendMessage("You must provide 2 arguments");
            return false;
        }

        try {
            // For example, "2" gives state 2, while "two" throws NumberFormatException, which the
            // catch below handles.
            Integer state = Integer.parseInt(args[0]);
            UUID playerUUID = UUID.fromString(args[1]);
            // Whatever PlayerHelper returns for an unknown UUID, isValidPlayer decides whether to
            // go on.
            Player player = PlayerHelper.getPlayerByUUID(playerUUID);

            if (!PlayerHelper.isValidPlayer(player)) {
                sender.sendMessage("You must provide valid player name");
                return false;
            }

            // Reached only once both arguments have parsed and the player has passed the check.
            this.plugin.setBoardState(state, player);
        } catch (IllegalArgumentException e) {
            // Covers both a malformed number and a malformed UUID
            sender.sendMessage("You must provide valid argument(s)");
            return false;
        }

        return true;
    }
}
