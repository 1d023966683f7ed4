/*
 * Builds and updates a per-player sidebar that shows goal, win and enemy counts. The first call
 * for a player creates a fresh scoreboard with a dummy objective and three teams. Each team owns
 * one entry made of a bare colour code, so the visible text lives in the team's prefix and suffix
 * and can change without touching scores. Later calls only rewrite the parts that change.
 * setBoardState moves that objective to another display slot or swaps in an empty scoreboard.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.constants.ScoreboardConstant;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public final class BoardManager {
    public void updateScoreboard(Player player, int goal, int maxGoal, int win, int maxWin, int enemyCount) {
        // An existing board is recognised by objective name, so a player whose scoreboard lacks
        // that objective gets a fresh one.
        boolean isScoreboardExist = (player.getScoreboard() != null && player.getScoreboard().getObjective(ScoreboardConstant.SCOREBOARD_OBJECTIVE_NAME) != null);
        Scoreboard scoreboard;
        ChatColor whiteColor = ChatColor.WHITE;
        ChatColor redColor = ChatColor.RED;
        ChatColor grayColor = ChatColor.GRAY;
        if (!isScoreboardExist) {
            scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            Component displayName = Component.text("Ghast The Killer", NamedTextColor.RED);
            Criteria criteria = Criteria.create("dummy");
            Objective objective = scoreboard.registerNewObjective(ScoreboardConstant.SCOREBOARD_OBJECTIVE_NAME, criteria, displayName);
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            Team goalTeam = scoreboard.registerNewTeam("goalTeam");
            // A bare colour code shows as empty text, and the three codes differ, so each team
            // gets its own blank-looking sidebar entry.
            String teamKey = whiteColor.toString();
            goalTeam.addEntry(teamKey);
            Team winTeam = scoreboard.registerNewTeam("winTeam");
            String winTeamKey = redColor.toString();
            Team enemyTeam = scoreboard.registerNewTeam("enemyTeam");
            String enemyTeamKey = grayColor.toString();
            // A line shows as prefix, entry, then suffix; goal 3 of 10 reads "» Goal: 3 / 10".
            Component prefix = Component.text(grayColor + "\u00bb" + redColor + " Goal: " + whiteColor + goal, NamedTextColor.RED);
            Component suffix = Component.text(" / " + maxGoal, NamedTextColor.WHITE);
            goalTeam.prefix(prefix);
            goalTeam.suffix(suffix);
            winTeam.addEntry(winTeamKey);
            Component winPrefix = Component.text(grayColor + "\u00bb" + redColor + " Win: " + whiteColor + win, NamedTextColor.RED);
            Component winSuffix = Component.text(" / " + maxWin, NamedTextColor.WHITE);
            winTeam.prefix(winPrefix);
            winTeam.suffix(winSuffix);
            enemyTeam.addEntry(enemyTeamKey);
            Component enemyPrefix = Component.text(grayColor + "\u00bb" + redColor + " Enemy: ", NamedTextColor.RED);
            Component enemySuffix = Component.text(enemyCount + "", NamedTextColor.WHITE);
            enemyTeam.prefix(enemyPrefix);
            enemyTeam.suffix(enemySuffix);
            Component displayNameObjective = Component.text("-- ", NamedTextColor.GRAY).append(Component.text("Status Board", NamedTextColor.RED)).append(Component.text(" --", NamedTextColor.GRAY));
            objective.displayName(displayNameObjective);
            // Scores only set the line order, highest at the top. With the creator lines hidden,
            // the five lines score 4 down to 0; otherwise the seven lines score 6 down to 0.
            Integer startScore = GhastTheKillerSettings.getInstance().getHidePluginCreator() ? 4 : 6;
            // The two blank spacer lines need distinct entries, hence a white code plus a space
            // here and a plain space below.
            Score score = objective.getScore(whiteColor + " ");
            score.setScore(startScore--);
            objective.getScore(teamKey).setScore(startScore--);
            objective.getScore(winTeamKey).setScore(startScore--);
            objective.getScore(enemyTeamKey).setScore(startScore--);
            objective.getScore(" ").setScore(startScore--);
            if (!GhastTheKillerSettings.getInstance().getHidePluginCreator()) {
                objective.getScore(grayColor + "Plugin dev by").setScore(startScore--);
                objective.getScore(redColor + "@exampledev").setScore(startScore--);
            }
        } else {
            // Only the goal and win prefixes and the enemy suffix are rewritten. maxGoal and
            // maxWin are not applied again, so the suffixes keep the values set at creation.
            scoreboard = player.getScoreboard();
            Team goalTeam = scoreboard.getTeam("goalTeam");
            Component prefix = Component.text(grayColor + "\u00bb" + redColor + " Goal: " + whiteColor + goal, NamedTextColor.RED);
            goalTeam.prefix(prefix);
            Team winTeam = scoreboard.getTeam("winTeam");
            Component winPrefix = Component.text(grayColor + "\u00bb" + redColor + " Win: " + whiteColor + win, NamedTextColor.RED);
            winTeam.prefix(winPrefix);
            Team enemyTeam = scoreboard.getTeam("enemyTeam");
            Component enemySuffix = Component.text(enemyCount + "", NamedTextColor.WHITE);
            enemyTeam.suffix(enemySuffix);
        }
        // Needed to attach a freshly built board; for an existing one it sets the same object
        // again.
        player.setScoreboard(scoreboard);
    }
    /**
     * States 0 to 2 choose the sidebar, the tab list or below the name, and they need the
     * objective to exist, so updateScoreboard must have run first. State 3 replaces the board with
     * an empty one, so the next updateScoreboard builds a new one. Other values change nothing.
     */
    public void setBoardState(int state, Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        Objective objective = scoreboard.getObjective(ScoreboardConstant.SCOREBOARD_OBJECTIVE_NAME);
        if (state == 0) {
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        } else if (state == 1) {
            objective.setDisplaySlot(DisplaySlot.PLAYER_LIST);
        } else if (state == 2) {
            objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
        } else if (state == 3) {
            player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
        }
    }
}
