/*
 * Command executor that checks the JE Skript version given as its only argument against the latest
 * one reported by SkriptVersionManager and acts on the result. A failed lookup, or an upgrade
 * marked as required, sends a red message and returns false. A required upgrade also disables the
 * named script through the console. An optional upgrade only shows its warning in yellow.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.managers.SkriptVersionManager;
import com.gallatro.ghastthekiller.models.versionmanager.SkriptUpgradeDetail;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CheckJEVersion implements CommandExecutor {

    private GhastTheKiller plugin;

    public CheckJEVersion(GhastTheKiller plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        // Only players and the console may run it. Other senders, such as command blocks, get
        // false, which makes Bukkit print the command's usage text.
        if (!(sender instanceof Player) && !(sender instanceof ConsoleCommandSender)) {
            return false;
        }

        if (args.length != 1) {
            return false;
        }

        String skriptVersion = args[0];
        SkriptVersionManager skriptVersionManager = new SkriptVersionManager(this.plugin, skriptVersion);
        String latestVersion = skriptVersionManager.checkVersion();
        SkriptUpgradeDetail skriptUpgradeDetail = skriptVersionManager.getUpgradeDetail();

        // A null latest version means the lookup failed, and the upgrade detail read above goes
        // unused on this path.
        if (latestVersion == null) {
            Component message = Component.text("Failed to check the latest version of JE Skript!", NamedTextColor.RED);
            sender.sendMessage(message);
            return false;
        }

        if (skriptUpgradeDetail.isUpdateRequired()) {
            Component message = Component.text("You must update JE Skript to keep using it!", NamedTextColor.RED);
            sender.sendMessage(message);
            // Runs "skript disable <name>" as the console, so it does not depend on the sender's
            // permissions. The sender receives the red message first.
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),
                    "skript disable " + skriptUpgradeDetail.getSkriptName());
            return false;
        }

        if (skriptUpgradeDetail.isUpdateAvailable()) {
            Component message = Component.text(skriptUpgradeDetail.getUpdateWarning(), NamedTextColor.YELLOW);
            sender.sendMessage(message);
        }

        // Also reached when no update exists, in which case no message is sent.
        return true;
    }
}
