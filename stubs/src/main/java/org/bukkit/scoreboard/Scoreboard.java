// Stand-in for Paper's org.bukkit.scoreboard.Scoreboard: objectives and teams by name.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.Server;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();

    /**
     * The criteria argument is ignored in this stub, while Bukkit keeps it on the new objective.
     */
    public Objective registerNewObjective(String name, Criteria criteria, Component displayName) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    /**
     * When several objectives claim the slot, the first one registered is returned.
     */
    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives.values()) {
            if (objective.getDisplaySlot() == slot) {
                return objective;
            }
        }
        return null;
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team(name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team;
            }
        }
        return null;
    }

    /** What the sidebar shows: its title, then each line with its team's prefix and suffix, highest score first. */
    public List<String> sidebarLines() {
        List<String> lines = new ArrayList<>();
        Objective sidebar = getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            return lines;
        }
        lines.add(Server.plain(sidebar.displayName()));
        for (String entry : sidebar.entriesByScore()) {
            Team team = getEntryTeam(entry);
            Component line = team == null ? Component.text(entry) : team.prefix().append(Component.text(entry)).append(team.suffix());
            lines.add(Server.plain(line));
        }
        return lines;
    }
}
