package com.gallatro.ghastthekiller.constants;

import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import java.util.HashMap;

import net.kyori.adventure.text.Component;

public class EntityConstant {

    /**
     * Each value is a two-slot array: index 0 is the maximum quantity and index 1 is the spawn
     * time; the double-brace block builds an anonymous HashMap subclass.
     */
    public static final HashMap<ALLOWED_ENTITY, int[]> ALLOWED_ENTITY_MAX_QUANTITY_AND_SPAWN_TIME = new HashMap<ALLOWED_ENTITY, int[]>() {
        {
            put(ALLOWED_ENTITY.PHANTOM, new int[]{GhastTheKillerSettings.getInstance().getPhantomBoss().getMaxQuantity(), GhastTheKillerSettings.getInstance().getPhantomBoss().getSpawnTime()});
            put(ALLOWED_ENTITY.VEX, new int[]{GhastTheKillerSettings.getInstance().getVexBoss().getMaxQuantity(), GhastTheKillerSettings.getInstance().getVexBoss().getSpawnTime()});
            put(ALLOWED_ENTITY.WITHER, new int[]{GhastTheKillerSettings.getInstance().getWitherBoss().getMaxQuantity(), GhastTheKillerSettings.getInstance().getWitherBoss().getSpawnTime()});
            put(ALLOWED_ENTITY.GHAST, new int[]{GhastTheKillerSettings.getInstance().getGhastBoss().getMaxQuantity(), GhastTheKillerSettings.getInstance().getGhastBoss().getSpawnTime()});
            put(ALLOWED_ENTITY.BLAZE, new int[]{GhastTheKillerSettings.getInstance().getBlazeBoss().getMaxQuantity(), GhastTheKillerSettings.getInstance().getBlazeBoss().getSpawnTime()});
            // ELDER_GUARDIAN is the one entry not read from settings and is fixed at 1000 and 60.
            put(ALLOWED_ENTITY.ELDER_GUARDIAN, new int[]{1000, 60});
        }
    };

    /**
     * The angle-bracket tokens are literal text meant to be swapped out for real values before the
     * message is sent.
     */
    public static final Component REPLACABLE_BOSS_APPEAR_MESSAGE = Component.text("<DONOR_NAME> HAS SUMMONED BOSS <BOSS_NAME> IN <TIME_LEFT> SEC!");
    public static final Component REPLACABLE_NO_TIME_BOSS_APPEAR_MESSAGE = Component.text("<DONOR_NAME> HAS SUMMONED BOSS <BOSS_NAME>!");

    /**
     * For example, String.format with "X", "GHAST" and 10 yields "X SPAWNED THE NEW BOSS: BOSS
     * GHAST WILL HUNT YOU IN 10 SECONDS!".
     */
    public static final String BOSS_APPEAR_SUBTITLE = "%s SPAWNED THE NEW BOSS: BOSS %s WILL HUNT YOU IN %d SECONDS!";

    public enum ALLOWED_ENTITY {
        VEX,
        WITHER,
        GHAST,
        BLAZE,
        PHANTOM,
        ELDER_GUARDIAN
    }


}
