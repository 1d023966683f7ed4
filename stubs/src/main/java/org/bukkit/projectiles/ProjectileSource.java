// Stand-in for Paper's org.bukkit.projectiles.ProjectileSource: what shoots a projectile.
package org.bukkit.projectiles;

/**
 * Bukkit's interface declares launchProjectile; this one declares nothing.
 */
public interface ProjectileSource {
}
