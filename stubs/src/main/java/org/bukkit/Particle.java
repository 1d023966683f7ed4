// Stand-in for Paper's org.bukkit.Particle: the particles the plug-in names.
package org.bukkit;

public enum Particle {
    EXPLOSION_HUGE
}
