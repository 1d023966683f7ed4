/*
 * Holds the configuration keys the plugin reads, as constant strings that are dot-separated paths
 * into the YAML settings, plus a pass-through valueOf. The Sound, Volume and Pitch triples line up
 * with the three fields of SoundSetting, and the MaxQuantity and SpawnTime pairs line up with
 * BossSetting, so code that fills those objects takes one key per field. Renaming a constant only
 * affects Java code, but editing a string changes which entry existing config files must contain.
 */
package com.gallatro.ghastthekiller.models.settings;

public class YmlDef {
    /**
     * Dots split a key into nested sections: Time.Constant.Day names the Day entry under Constant
     * under Time.
     */
    public static final String TimeConstantDay = "Time.Constant.Day";
    public static final String TimeConstantNight = "Time.Constant.Night";
    /**
     * Each of the five bosses has the same two keys, which differ only in the section name between
     * Settings and the leaf.
     */
    public static final String BossSettingsGhastMaxQuantity = "Boss.Settings.Ghast.MaxQuantity";
    public static final String BossSettingsGhastSpawnTime = "Boss.Settings.Ghast.SpawnTime";
    public static final String BossSettingsWitherMaxQuantity = "Boss.Settings.Wither.MaxQuantity";
    public static final String BossSettingsWitherSpawnTime = "Boss.Settings.Wither.SpawnTime";
    public static final String BossSettingsVexMaxQuantity = "Boss.Settings.Vex.MaxQuantity";
    public static final String BossSettingsVexSpawnTime = "Boss.Settings.Vex.SpawnTime";
    public static final String BossSettingsBlazeMaxQuantity = "Boss.Settings.Blaze.MaxQuantity";
    public static final String BossSettingsBlazeSpawnTime = "Boss.Settings.Blaze.SpawnTime";
    public static final String BossSettingsPhantomMaxQuantity = "Boss.Settings.Phantom.MaxQuantity";
    public static final String BossSettingsPhantomSpawnTime = "Boss.Settings.Phantom.SpawnTime";
    public static final String BossSoundHunting = "Boss.Sound.Hunting.Sound";
    public static final String BossSoundHuntingVolume = "Boss.Sound.Hunting.Volume";
    public static final String BossSoundHuntingPitch = "Boss.Sound.Hunting.Pitch";
    public static final String WinningSoundCountdownSound = "Winning.Sound.Countdown.Sound";
    public static final String WinningSoundCountdownVolume = "Winning.Sound.Countdown.Volume";
    public static final String WinningSoundCountdownPitch = "Winning.Sound.Countdown.Pitch";
    public static final String WinningSoundWinSound = "Winning.Sound.Win.Sound";
    public static final String WinningSoundWinVolume = "Winning.Sound.Win.Volume";
    public static final String WinningSoundWinPitch = "Winning.Sound.Win.Pitch";
    /**
     * This key has no section, so it sits at the root of the file.
     */
    public static final String HidePluginCreator = "HidePluginCreator";
    public static final String MinecartSpeed = "Minecart.Speed";
    public static final String VersionUpdateUpdaterURL = "VersionUpdate.UpdaterURL";
    /**
     * Chest and Trapped_Chest use the same four leaves (Items, Random.Min, Random.Max and
     * ResetTime), so their paths differ only in that section name.
     */
    public static final String RandomChestSettingsChestItems = "RandomChest.Settings.Chest.Items";
    public static final String RandomChestSettingsChestRandomMin = "RandomChest.Settings.Chest.Random.Min";
    public static final String RandomChestSettingsChestRandomMax = "RandomChest.Settings.Chest.Random.Max";
    public static final String RandomChestSettingsChestResetTime = "RandomChest.Settings.Chest.ResetTime";
    public static final String RandomChestSettingsTrappedChestItems = "RandomChest.Settings.Trapped_Chest.Items";
    public static final String RandomChestSettingsTrappedChestRandomMin = "RandomChest.Settings.Trapped_Chest.Random.Min";
    public static final String RandomChestSettingsTrappedChestRandomMax = "RandomChest.Settings.Trapped_Chest.Random.Max";
    public static final String RandomChestSettingsTrappedChestResetTime = "RandomChest.Settings.Trapped_Chest.ResetTime";
    public static final String MinecartSoundHitSound = "Minecart.Sound.Hit.Sound";
    public static final String MinecartSoundHitVolume = "Minecart.Sound.Hit.Volume";
    public static final String MinecartSoundHitPitch = "Minecart.Sound.Hit.Pitch";
    public static final String MinecartHitSpeedFactor = "Minecart.Hit.SpeedFactor";
    /**
     * The constant name ends in Conf but the path ends in Damage, and the string is what gets
     * looked up.
     */
    public static final String MinecartHitDamagesConf = "Minecart.Hit.Damage";
    public static final String HarderBypass = "Harder_Bypass.Enabled";
    public static final String HarderBypassBlocks = "Harder_Bypass.Blocks";
    public static final String HarderBypassSpeedFactor = "Harder_Bypass.SpeedFactor";

    /**
     * Returns its argument unchanged without checking it against the constants above, so any
     * string, null included, passes straight through.
     */
    public static String valueOf(String key) {
        return key;
    }

}
