/*
 * Holds opened chests in a plain in-memory list; the getter returns the live list, and the setter
 * swaps in the caller's list without copying.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.models.chest.ChestData;

import java.util.ArrayList;

public class RandomChestManager {

    private ArrayList<ChestData> chestData = new ArrayList<ChestData>();

    public ArrayList<ChestData> getOpenedChests() {
        return this.chestData;
    }

    public void addOpenedChests(ChestData chestData) {
        this.chestData.add(chestData);
    }

    public void setOpenedChests(ArrayList<ChestData> chestData) {
        this.chestData = chestData;
    }
}
