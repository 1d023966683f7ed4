package com.gallatro.ghastthekiller.models.settings;

import java.util.ArrayList;

import org.bukkit.Material;

/**
 * Settings for one chest block type, kept exactly as handed in.
 */
public class RandomChest {

    private Material chestType;
    private ArrayList<String> items;
    private Integer min;
    private Integer max;
    private Integer resetTime;

    /**
     * Creates a new random chest setting
     * @param chestType the chest block this setting is for
     * @param items the material names a chest can get
     * @param min the least number of items a chest gets
     * @param max the most number of items a chest gets
     * @param resetTime the seconds after which a chest is rolled anew
     */
    public RandomChest(Material chestType, ArrayList<String> items, Integer min, Integer max, Integer resetTime){
        this.chestType = chestType;
        // Stores the caller's list itself. Later changes to that list show through getItems().
        this.items = items;
        this.min = min;
        this.max = max;
        this.resetTime = resetTime;
    }

    /**
     * Gets the chest block
     * @return stored value
     */
    public Material getChestType() {
        return chestType;
    }

    /**
     * Gets the material names
     * @return stored value
     */
    public ArrayList<String> getItems() {
        // Returns the stored list, not a copy, so edits made here change this setting.
        return items;
    }

    /**
     * Gets the least number of items
     * @return stored value
     */
    public Integer getMin() {
        return min;
    }

    /**
     * Gets the most number of items
     * @return stored value
     */
    public Integer getMax() {
        return max;
    }

    /**
     * Gets the reset time in seconds
     * @return stored value
     */
    public Integer getResetTime() {
        return resetTime;
    }
}
