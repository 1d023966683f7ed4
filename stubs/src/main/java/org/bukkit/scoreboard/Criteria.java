// Stand-in for Paper's org.bukkit.scoreboard.Criteria: an objective's criteria by name.
package org.bukkit.scoreboard;

/**
 * Lacks Bukkit's getName.
 */
public class Criteria {
    private final String name;

    private Criteria(String name) {
        this.name = name;
    }

    public static Criteria create(String name) {
        return new Criteria(name);
    }
}
