// Stand-in for Paper's org.bukkit.ChatColor: the legacy colour codes the plug-in names.
package org.bukkit;

public enum ChatColor {
    WHITE('f'),
    RED('c'),
    GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
