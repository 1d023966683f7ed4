/*
 * Supplies fallback values for every configurable setting: boss limits and spawn times, sound keys
 * with volume and pitch, minecart speed and hit damage, chest loot lists with random ranges and
 * reset times, and block-bypass options. All fields are static and are read directly by name. The
 * list and map fields are public mutable collections, so any caller can change their contents for
 * the whole program.
 */
package com.gallatro.ghastthekiller.constants.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DefaultSetting {

    public static final Integer TIME_CONSTANT_DAY = 6000;
    public static final Integer TIME_CONSTANT_NIGHT = 18000;

    public static final Integer BOSS_SETTINGS_GHAST_MAX_QUANTITY = 3;
    public static final Integer BOSS_SETTINGS_GHAST_SPAWN_TIME = 10;
    public static final Integer BOSS_SETTINGS_WITHER_MAX_QUANTITY = 2;
    public static final Integer BOSS_SETTINGS_WITHER_SPAWN_TIME = 10;
    public static final Integer BOSS_SETTINGS_VEX_MAX_QUANTITY = 6;
    public static final Integer BOSS_SETTINGS_VEX_SPAWN_TIME = 10;
    public static final Integer BOSS_SETTINGS_BLAZE_MAX_QUANTITY = 2;
    public static final Integer BOSS_SETTINGS_BLAZE_SPAWN_TIME = 10;
    public static final Integer BOSS_SETTINGS_PHANTOM_MAX_QUANTITY = 4;
    public static final Integer BOSS_SETTINGS_PHANTOM_SPAWN_TIME = 10;

    /**
     * Sound keys are namespaced strings; the custom part must exist in the resource pack on the
     * client.
     */
    public static final String BOSS_SOUND_HUNTING = "minecraft:custom.biohazard_alert";
    public static final Double BOSS_SOUND_HUNTING_VOLUME = 1.0;
    public static final Double BOSS_SOUND_HUNTING_PITCH   = 1.0;

    public static final String WINNING_SOUND_COUNTDOWN_SOUND = "minecraft:custom.countdown_ping";
    public static final Double WINNING_SOUND_COUNTDOWN_VOLUME = 1.0;
    public static final Double WINNING_SOUND_COUNTDOWN_PITCH   = 1.0;

    public static final String WINNING_SOUND_WIN_SOUND = "minecraft:custom.win_sound";
    public static final Double WINNING_SOUND_WIN_VOLUME = 1.0;
    public static final Double WINNING_SOUND_WIN_PITCH   = 1.0;

    public static final Boolean HIDE_PLUGIN_CREATOR = true;

    public static final Double MINECART_SPEED = 2.0;

    public static final String VERSION_UPDATE_UPDATER_URL = "https://versionmanager.pluginhost.example/plugins/ghastthekiller/version.json";

    /**
     * The double-brace block builds an anonymous ArrayList subclass that holds material names as
     * plain strings.
     */
    public static final ArrayList<String> RANDOM_CHEST_SETTINGS_CHEST_ITEMS = new ArrayList<String>(){{
        add("GOLDEN_APPLE");
        add("SHIELD");
        add("ARROW");
        add("TRIDENT");
        add("APPLE");
        add("LAPIS_LAZULI");
        add("DIAMOND_SWORD");
        add("COOKED_BEEF");
    }};

    public static final Integer RANDOM_CHEST_SETTINGS_CHEST_RANDOM_MIN = 1;
    public static final Integer RANDOM_CHEST_SETTINGS_CHEST_RANDOM_MAX = 3;

    public static final Integer RANDOM_CHEST_SETTINGS_CHEST_RESET_TIME = 30;

    /**
     * This list is a separate object from the plain-chest list, so changing one does not change
     * the other.
     */
    public static final ArrayList<String> RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_ITEMS = new ArrayList<String>(){{
        add("GOLDEN_APPLE");
        add("SHIELD");
        add("ARROW");
        add("TRIDENT");
        add("APPLE");
        add("LAPIS_LAZULI");
        add("DIAMOND_SWORD");
        add("COOKED_BEEF");
    }};

    public static final Integer RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RANDOM_MIN = 1;
    public static final Integer RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RANDOM_MAX = 3;

    public static final Integer RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RESET_TIME = 30;

    public static final String MINECART_SOUND_HIT_SOUND = "minecraft:custom.hit_sound";
    public static final Double MINECART_SOUND_HIT_VOLUME = 1.0;
    public static final Double MINECART_SOUND_HIT_PITCH   = 1.0;

    public static final Double MINECART_HIT_SPEED_FACTOR = 3.0;

    /**
     * Each entry is a single-key map from a mob name to a damage value; the raw LinkedHashMap type
     * means readers must cast keys and values themselves.
     */
    public static final ArrayList<LinkedHashMap> MINECART_HIT_DAMAGES_CONF = new ArrayList<LinkedHashMap>(){{
        add(new LinkedHashMap<String, Double>(){{
            put("Creeper", 10.0);
            }});
        add(new LinkedHashMap<String, Double>(){{
            put("Default", 5.0);
        }});
    }};

    public static final boolean HARDER_BYPASS = true;

    /**
     * Block names are stored as strings, just like the chest item lists.
     */
    public static final ArrayList<String> HARDER_BYPASS_BLOCKS = new ArrayList<String>(){{
        add("OCHRE_FROGLIGHT");
    }};

    public static final double HARDER_BYPASS_SPEED_FACTOR = 2.0;


    /**
     * Returns the value of the first key in insertion order, which LinkedHashMap keeps: for
     * {"Creeper"=10.0} it gives 10.0. It copies the key set into a list to index it, so an empty
     * map throws IndexOutOfBoundsException.
     */
    private Double firstItemOfLinkedHashMap(LinkedHashMap<String, Double> linkedHashMap) {
        List<String> keys = new ArrayList<>(linkedHashMap.keySet());
        return linkedHashMap.get(keys.get(0));
    }
}
