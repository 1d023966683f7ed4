/*
 * Static wrappers over Bukkit's player lookups, so callers can check whether the server is empty,
 * whether a player is online, and look players up by name or UUID through one class.
 */
package com.gallatro.ghastthekiller.helpers;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerHelper {
    public static Collection<? extends Player> getAllPlayers() {
        return Bukkit.getOnlinePlayers();
    }

    public static boolean isServerEmpty() {
        return getAllPlayers().isEmpty();
    }

    public static boolean isValidPlayer(Player player) {
        // A non-null Player object can still belong to someone who has left, so both checks are
        // needed.
        return player != null && player.isOnline();
    }

    public static Player getPlayer(String playerName) {
        return Bukkit.getPlayer(playerName);
    }

    public static Player getPlayerByUUID(UUID playerUUID) {
        return Bukkit.getPlayer(playerUUID);
    }
}
