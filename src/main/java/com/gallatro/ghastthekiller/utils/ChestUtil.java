/*
 * Finds the first RandomChest in the array whose chest type equals the given Material, checking
 * entries in array order.
 */
package com.gallatro.ghastthekiller.utils;

import com.gallatro.ghastthekiller.models.settings.RandomChest;

import org.bukkit.Material;

public class ChestUtil {
    public static RandomChest getRandomChestByChestType(RandomChest[] randomChestList, Material chestType) {
        for (RandomChest randomChest : randomChestList) {
            if (randomChest.getChestType() == chestType) {
                return randomChest;
            }
        }
        // If no entry matches, the result is null, so callers must check for it.
        return null;
    }
}
