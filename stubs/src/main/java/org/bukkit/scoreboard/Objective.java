// Stand-in for Paper's org.bukkit.scoreboard.Objective: a display name, a display slot and scores by entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

public class Objective {
    private final String name;
    private Component displayName;
    private DisplaySlot displaySlot;
    private final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(String name, Component displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public Component displayName() {
        return displayName;
    }

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    /**
     * Other objectives keep this slot too in this stub, unlike Bukkit, where a slot holds one
     * objective and this one takes it.
     */
    public void setDisplaySlot(DisplaySlot displaySlot) {
        this.displaySlot = displaySlot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    Map<String, Integer> scores() {
        return scores;
    }

    List<String> entriesByScore() {
        List<String> entries = new ArrayList<>(scores.keySet());
        entries.sort((a, b) -> scores.get(b) - scores.get(a));
        return entries;
    }
}
