// Stand-in for Paper's org.bukkit.scoreboard.Team: entries with a prefix and a suffix.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import net.kyori.adventure.text.Component;

public class Team {
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private Component prefix = Component.empty();
    private Component suffix = Component.empty();

    Team(String name) {
        this.name = name;
    }

    /**
     * In this stub an entry stays on its other team as well, while Bukkit moves it to this one.
     */
    public void addEntry(String entry) {
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public Component prefix() {
        return prefix;
    }

    public void prefix(Component prefix) {
        this.prefix = prefix;
    }

    public Component suffix() {
        return suffix;
    }

    public void suffix(Component suffix) {
        this.suffix = suffix;
    }
}
