// Stand-in for Paper's org.bukkit.Sound: the sounds the plug-in names.
package org.bukkit;

public enum Sound {
    ENTITY_GENERIC_EXPLODE
}
