package com.gallatro.ghastthekiller.models.settings;

/**
 * Settings for one boss. Both values are boxed Integers and may be null. Nothing here checks their
 * range, so a negative quantity or spawn time is stored as given.
 */
public class BossSetting {

    private Integer maxQuantity;
    private Integer spawnTime;

    /**
     * Creates a new boss setting
     * @param maxQuantity the max quantity of the selected boss
     * @param spawnTime the spawn time in seconds of the selected boss
     */
    public BossSetting(Integer maxQuantity, Integer spawnTime){
        this.maxQuantity = maxQuantity;
        this.spawnTime = spawnTime;
    }

    /**
     * Sets the max quantity of the boss
     * @param maxQuantity new value
     */
    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * Gets the max quantity of the boss
     * @return stored value
     */
    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Sets the spawn time of the boss
     * @param spawnTime new value
     */
    public void setSpawnTime(Integer spawnTime) {
        this.spawnTime = spawnTime;
    }

    /**
     * Gets the spawn time of the boss
     * @return stored value
     */
    public Integer getSpawnTime() {
        return spawnTime;
    }
}
