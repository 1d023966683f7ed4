/*
 * Suggests arguments while a player types the spawn command or the board-state command.
 * Suggestions are fixed spawn times, allowed entity names, board states and names of players in
 * the typist's world, each filtered by a case-sensitive prefix of the token being typed.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.constants.EntityConstant;
import com.gallatro.ghastthekiller.constants.GhastTheKillerCommandConstant;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TabComplete implements TabCompleter {

  /**
   * These are suggestions only; the spawn command accepts any whole number.
   */
  private static final Integer[] SPAWN_TIME = new Integer[] { 5, 10, 15, 30, 60, 120 };
  private static final Integer[] BOARD_STATE = new Integer[] { 0, 1, 2, 3 };

  public List<String> onTabComplete(
    CommandSender sender,
    Command cmd,
    String alias,
    String[] args
  ) {
    // Non-player senders get null instead of a list.
    if (!(sender instanceof Player player)) {
      return null;
    }
    List<String> completions = new ArrayList<>();
    if (cmd.getName().equalsIgnoreCase(GhastTheKillerCommandConstant.SPAWN_GHAST_THE_KILLER)) {
      // args.length counts the token currently being typed, so 1 means the first argument is being
      // completed.
      switch (args.length) {
        case 1:
          // Spawn time
          for (Integer spawnTime : SPAWN_TIME) {
            if (spawnTime.toString().startsWith(args[0])) {
              completions.add(spawnTime.toString());
            }
          }
          break;
        case 2:
        // Position 2 is the donor name and position 4 the target player, and both are completed
        // from player names.
        case 4:
          // Donor name or target player name
          completions = getPlayers(player, args[args.length - 1]);
          break;
        case 3:
          // Entity type
          for (EntityConstant.ALLOWED_ENTITY entity: EntityConstant.ALLOWED_ENTITY.values()) {
            if (entity.name().startsWith(args[2])) {
              completions.add(entity.name());
            }
          }
          break;
        default:
          break;
      }
    } else if (cmd.getName().equalsIgnoreCase(GhastTheKillerCommandConstant.SET_STK_BOARD_STATE)) {
      switch (args.length) {
        case 1:
          // Board state
          for (Integer state : BOARD_STATE) {
            if (state.toString().startsWith(args[0])) {
              completions.add(state.toString());
            }
          }
          break;
        case 2:
          // Player name
          completions = getPlayers(player, args[args.length - 1]);
          break;
        default:
          break;
      }
    }
    return completions;
  }

  private ArrayList<String> getPlayers(Player player, String startWith) {
    ArrayList<String> onlinePlayerNames = new ArrayList<>();
    // Only players in the typist's own world are offered, not every player on the server.
    for (Player onlinePlayer : player.getWorld().getPlayers()) {
      if (onlinePlayer.getName().startsWith(startWith)) {
        onlinePlayerNames.add(onlinePlayer.getName());
      }
    }
    return onlinePlayerNames;
  }
}
