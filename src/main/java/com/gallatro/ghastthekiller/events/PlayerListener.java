/*
 * Each player quit builds a KillAllGhastTheKiller with null and calls its onCommand with the
 * leaving player as sender and null command, label and arguments.
 */
package com.gallatro.ghastthekiller.events;

import com.gallatro.ghastthekiller.commands.KillAllGhastTheKiller;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

// 当玩家断线时

public class PlayerListener implements Listener {
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        KillAllGhastTheKiller killAllGhastTheKiller = new KillAllGhastTheKiller(null);
        killAllGhastTheKiller.onCommand(event.getPlayer(), null, null, null);
    }
}
