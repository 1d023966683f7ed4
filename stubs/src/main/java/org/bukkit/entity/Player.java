// Stand-in for Paper's org.bukkit.entity.Player: what it is shown goes to the server's output as one line.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private boolean op;
    private Scoreboard scoreboard;
    private Title shownTitle;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().show(name, message);
    }

    @Override
    public void sendMessage(Component message) {
        sendMessage(Server.plain(message));
    }

    @Override
    public void sendActionBar(Component message) {
        Bukkit.getServer().show(name + " actionbar", Server.plain(message));
    }

    @Override
    public void showTitle(Title title) {
        shownTitle = title;
        Bukkit.getServer().show(name + " title", Server.plain(title.title()) + " | " + Server.plain(title.subtitle()));
    }

    /** Host side: the title this player was shown last. */
    public Title getShownTitle() {
        return shownTitle;
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        // Ignores the location, volume and pitch and only names the sound; Paper plays it at that
        // place.
        Bukkit.getServer().show(name + " sound", sound);
    }

    public void stopSound(String sound) {
        Bukkit.getServer().show(name + " stopsound", sound);
    }

    public Scoreboard getScoreboard() {
        return scoreboard == null ? Bukkit.getScoreboardManager().getMainScoreboard() : scoreboard;
    }

    /** Sets the player's scoreboard and shows what its sidebar holds. */
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
        for (String line : scoreboard.sidebarLines()) {
            Bukkit.getServer().show(name + " sidebar", line);
        }
    }
}
