// Stand-in for Paper's org.bukkit.Material: the blocks and items the plug-in and its config.yml name.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR,
    STONE,
    CHEST,
    TRAPPED_CHEST,
    RAIL,
    OCHRE_FROGLIGHT,
    GOLDEN_APPLE,
    SHIELD,
    ARROW,
    TRIDENT,
    APPLE,
    LAPIS_LAZULI,
    DIAMOND_SWORD,
    COOKED_BEEF;

    public BlockData createBlockData() {
        return new BlockData(this);
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
