// Stand-in for Paper's org.bukkit.potion.PotionEffect: an effect type with its duration in ticks.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;

    /**
     * Amplifier, ambient and particles are dropped here; Bukkit's PotionEffect keeps them.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.duration = duration;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
