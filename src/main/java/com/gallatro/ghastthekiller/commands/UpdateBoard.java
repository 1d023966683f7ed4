/*
 * Lets a player set the values on a player's scoreboard. The six arguments are that player's UUID,
 * goals, max goals, wins, max wins and enemy count, which are parsed and handed to the board
 * manager.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.helpers.PlayerHelper;
import com.gallatro.ghastthekiller.managers.BoardManager;

import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UpdateBoard implements CommandExecutor {

  private GhastTheKiller plugin;
  private BoardManager boardManager;

  public UpdateBoard(GhastTheKiller plugin) {
    this.plugin = plugin;
    boardManager = this.plugin.getBoardManager();
  }

  @Override
  public boolean onCommand(
    CommandSender sender,
    Command command,
    String label,
    String[] args
  ) {
    // Non-player senders skip everything and still get true, so nothing is updated and no usage
    // text is shown.
    if (sender instanceof Player) {
      if (args.length != 6) {
        // If the number of arguments is not valid, send a message and return false
        sender.sendMessage("You must provide 6 arguments");
        return false;
      }
      // check valid player and arguments
      try {
        // UUID.fromString and Integer.parseInt both throw IllegalArgumentException or its subclass
        // NumberFormatException, so the single catch below covers any malformed argument, e.g.
        // "abc" as goals.
        UUID playerUUID = UUID.fromString(args[0]);
        Integer goals = Integer.parseInt(args[1]);
        Integer maxGoals = Integer.parseInt(args[2]);
        Integer wins = Integer.parseInt(args[3]);
        Integer maxWins = Integer.parseInt(args[4]);
        Integer numberOfEnemy = Integer.parseInt(args[5]);

        Player player = PlayerHelper.getPlayerByUUID(playerUUID);
        if (PlayerHelper.isValidPlayer(player)) {
          // update scoreboard
          boardManager.updateScoreboard(
            player,
            goals,
            maxGoals,
            wins,
            maxWins,
            numberOfEnemy
          );
        } else {
          // The lookup by UUID did not give a valid player, so the scoreboard is left unchanged.
          sender.sendMessage("You must provide valid player name");
          return false;
        }
      } catch (IllegalArgumentException e) {
        sender.sendMessage("You must provide valid argument(s)");
        return false;
      }
    }
    return true;
  }
}
