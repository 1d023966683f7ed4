/*
 * Holds the plugin's configuration as one shared instance. loadConfig copies the bundled
 * config.yml into the data folder if it is absent, then parses it. It reads each value by path,
 * type and a DefaultSetting fallback into typed fields and small model objects. Getters return
 * those fields; each setter updates its field, then writes the matching path through set(), which
 * saves the whole file at once. The paths used when loading and in the setters must stay
 * identical, or a value written by a setter would not be read on the next load.
 */
package com.gallatro.ghastthekiller.settings;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.settings.DefaultSetting;
import com.gallatro.ghastthekiller.models.settings.BossSetting;
import com.gallatro.ghastthekiller.models.settings.MinecartHitDamage;
import com.gallatro.ghastthekiller.models.settings.RandomChest;
import com.gallatro.ghastthekiller.models.settings.SoundSetting;
import com.gallatro.ghastthekiller.utils.settings.SettingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;

public class GhastTheKillerSettings {
    /**
     * Created eagerly when the class loads, but many fields stay null until loadConfig has run, so
     * call it before any getter.
     */
    private static final GhastTheKillerSettings instance = new GhastTheKillerSettings();

    /**
     * Location of config.yml in the plugin data folder, assigned by loadConfig and used by every
     * save.
     */
    private File file;
    /**
     * Parsed document that set() mutates and save() writes out; it is replaced on each loadConfig.
     */
    private YamlConfiguration config;
    /**
     * Created only after the load attempt and used for every value lookup in loadConfig.
     */
    private SettingUtil settingUtil;

    // General Settings
    private boolean hidePluginCreator = false;
    /**
     * Initial value only; loadConfig replaces it with Minecart.Speed.
     */
    private Double minecartSpeed = 1.0;
    /**
     * Fixed string with no config path and no setter, so it never changes at runtime.
     */
    private String pluginVersionManagerURL = "https://versionmanager.example/plugins/ghastthekiller/version.json";
    /**
     * Like the plugin address it is neither loaded nor saved; the angle-bracket tokens stay in the
     * string as written.
     */
    private String skriptVersionManagerURL = "https://versionmanager.example/skripts/<SKRIPT_NAME>/<SKRIPT_VERSION>/version.json";

    // Custom Settings
    private Integer constantDayTime;
    /**
     * Both constant times come from Time.Constant.Day and Time.Constant.Night and are null before
     * loadConfig.
     */
    private Integer constantNightTime;
    /**
     * The five boss settings are recreated with zeros at the start of every loadConfig, so a
     * reference taken before a reload still points at the old object.
     */
    private BossSetting ghastBoss;
    private BossSetting witherBoss;
    private BossSetting vexBoss;
    private BossSetting phantomBoss;
    private BossSetting blazeBoss;
    /**
     * Each sound setting is rebuilt on load from a sound name, a volume and a pitch read under its
     * own path.
     */
    private SoundSetting bossHuntingSound;
    private SoundSetting countdownSound;
    private SoundSetting winSound;

    // Random Chest Settings
    private RandomChest[] randomChests;

    // Minecart Hit Sound and Damage
    private SoundSetting minecartHitSound;
    private Double minecartHitSpeedFactor;
    /**
     * One slot per list item of Minecart.Hit.Damage. A null entity type marks the Default row, and
     * an item whose key is neither a known entity type nor exactly Default leaves its slot null.
     */
    private MinecartHitDamage[] minecartHitDamages;

    // Harder_Bypass
    private boolean harderBypass = true;
    /**
     * Raw strings from Harder_Bypass.Blocks; nothing here converts them to Material.
     */
    private ArrayList<String> harderBypassBlocks;
    /**
     * Primitive, so it reads 0.0 until loadConfig assigns it.
     */
    private double harderBypassSpeedFactor;

    /**
     * Runs in a fixed order: reset the boss objects, make sure the file exists, parse it, read
     * every value, then save back only if parsing succeeded. Calling it again reloads, replacing
     * the model objects rather than updating them in place.
     */
    public void loadConfig() {
        this.ghastBoss = new BossSetting(0, 0);
        this.witherBoss = new BossSetting(0, 0);
        this.vexBoss = new BossSetting(0, 0);
        this.blazeBoss = new BossSetting(0, 0);
        this.phantomBoss = new BossSetting(0, 0);
        // saveResource runs only when the file is missing, and its false argument means an
        // existing file is never replaced.
        file = new File(GhastTheKiller.getInstance().getDataFolder(), "config.yml");

        if(!file.exists()) {
            GhastTheKiller.getInstance().saveResource("config.yml", false);
        }

        // A fresh document on each load, so values set through set() before a reload are
        // discarded.
        config = new YamlConfiguration();

        try {
            // Keeps the file's comments so the save at the end writes them back; any error thrown
            // by this call is swallowed and loading goes on without it.
            config.options().parseComments(true);
        } catch (Throwable ignore) {
        }

        boolean isConfigLoaded = true;
        try {
            // A failed load prints its trace and clears the flag, but reading below still
            // continues rather than aborting.
            config.load(file);
        } catch (Exception ex) {
            isConfigLoaded = false;
            ex.printStackTrace();
        }

        // Built with a reference to this object, after the load attempt.
        this.settingUtil = new SettingUtil(this);

        // Time Settings
        this.constantDayTime = settingUtil.getSetting("Time.Constant.Day", Integer.class, DefaultSetting.TIME_CONSTANT_DAY);
        this.constantNightTime = settingUtil.getSetting("Time.Constant.Night", Integer.class, DefaultSetting.TIME_CONSTANT_NIGHT);

        // Boss Settings
        this.ghastBoss.setMaxQuantity(settingUtil.getSetting("Boss.Settings.Ghast.MaxQuantity", Integer.class, DefaultSetting.BOSS_SETTINGS_GHAST_MAX_QUANTITY));
        this.ghastBoss.setSpawnTime(settingUtil.getSetting("Boss.Settings.Ghast.SpawnTime", Integer.class, DefaultSetting.BOSS_SETTINGS_GHAST_SPAWN_TIME));

        this.witherBoss.setMaxQuantity(settingUtil.getSetting("Boss.Settings.Wither.MaxQuantity", Integer.class, DefaultSetting.BOSS_SETTINGS_WITHER_MAX_QUANTITY));
        this.witherBoss.setSpawnTime(settingUtil.getSetting("Boss.Settings.Wither.SpawnTime", Integer.class, DefaultSetting.BOSS_SETTINGS_WITHER_SPAWN_TIME));

        this.vexBoss.setMaxQuantity(settingUtil.getSetting("Boss.Settings.Vex.MaxQuantity", Integer.class, DefaultSetting.BOSS_SETTINGS_VEX_MAX_QUANTITY));
        this.vexBoss.setSpawnTime(settingUtil.getSetting("Boss.Settings.Vex.SpawnTime", Integer.class, DefaultSetting.BOSS_SETTINGS_VEX_SPAWN_TIME));

        this.blazeBoss.setMaxQuantity(settingUtil.getSetting("Boss.Settings.Blaze.MaxQuantity", Integer.class, DefaultSetting.BOSS_SETTINGS_BLAZE_MAX_QUANTITY));
        this.blazeBoss.setSpawnTime(settingUtil.getSetting("Boss.Settings.Blaze.SpawnTime", Integer.class, DefaultSetting.BOSS_SETTINGS_BLAZE_SPAWN_TIME));

        this.phantomBoss.setMaxQuantity(settingUtil.getSetting("Boss.Settings.Phantom.MaxQuantity", Integer.class, DefaultSetting.BOSS_SETTINGS_PHANTOM_MAX_QUANTITY));
        this.phantomBoss.setSpawnTime(settingUtil.getSetting("Boss.Settings.Phantom.SpawnTime", Integer.class, DefaultSetting.BOSS_SETTINGS_PHANTOM_SPAWN_TIME));

        // Boss Hunting Sound Settings
        this.bossHuntingSound = new SoundSetting(
            settingUtil.getSetting("Boss.Sound.Hunting.Sound", String.class, DefaultSetting.BOSS_SOUND_HUNTING),
            settingUtil.getSetting("Boss.Sound.Hunting.Volume", Double.class, DefaultSetting.BOSS_SOUND_HUNTING_VOLUME),
            settingUtil.getSetting("Boss.Sound.Hunting.Pitch", Double.class, DefaultSetting.BOSS_SOUND_HUNTING_PITCH)
        );

        // Countdown Sound Settings
        this.countdownSound = new SoundSetting(
            settingUtil.getSetting("Winning.Sound.Countdown.Sound", String.class, DefaultSetting.WINNING_SOUND_COUNTDOWN_SOUND),
            settingUtil.getSetting("Winning.Sound.Countdown.Volume", Double.class, DefaultSetting.WINNING_SOUND_COUNTDOWN_VOLUME),
            settingUtil.getSetting("Winning.Sound.Countdown.Pitch", Double.class, DefaultSetting.WINNING_SOUND_COUNTDOWN_PITCH)
        );

        // Win Sound Settings
        this.winSound = new SoundSetting(
            settingUtil.getSetting("Winning.Sound.Win.Sound", String.class, DefaultSetting.WINNING_SOUND_WIN_SOUND),
            settingUtil.getSetting("Winning.Sound.Win.Volume", Double.class, DefaultSetting.WINNING_SOUND_WIN_VOLUME),
            settingUtil.getSetting("Winning.Sound.Win.Pitch", Double.class, DefaultSetting.WINNING_SOUND_WIN_PITCH)
        );

        // Stored in a primitive field, so the Boolean returned here is unboxed on assignment.
        this.hidePluginCreator = settingUtil.getSetting("HidePluginCreator", Boolean.class, DefaultSetting.HIDE_PLUGIN_CREATOR);

        this.minecartSpeed = settingUtil.getSetting("Minecart.Speed", Double.class, DefaultSetting.MINECART_SPEED);

        // Random Chest Settings
        this.randomChests = new RandomChest[] {
            new RandomChest(
                Material.CHEST,
                settingUtil.getSetting("RandomChest.Settings.Chest.Items", ArrayList.class, DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_ITEMS),
                settingUtil.getSetting("RandomChest.Settings.Chest.Random.Min", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_RANDOM_MIN),
                settingUtil.getSetting("RandomChest.Settings.Chest.Random.Max", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_RANDOM_MAX),
                settingUtil.getSetting("RandomChest.Settings.Chest.ResetTime", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_RESET_TIME)
            ),

            new RandomChest(
                Material.TRAPPED_CHEST,
                settingUtil.getSetting("RandomChest.Settings.Trapped_Chest.Items", ArrayList.class, DefaultSetting.RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_ITEMS),
                settingUtil.getSetting("RandomChest.Settings.Trapped_Chest.Random.Min", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RANDOM_MIN),
                settingUtil.getSetting("RandomChest.Settings.Trapped_Chest.Random.Max", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RANDOM_MAX),
                settingUtil.getSetting("RandomChest.Settings.Trapped_Chest.ResetTime", Integer.class, DefaultSetting.RANDOM_CHEST_SETTINGS_TRAPPED_CHEST_RESET_TIME)
            )
        };

        this.minecartHitSound = new SoundSetting(
            settingUtil.getSetting("Minecart.Sound.Hit.Sound", String.class, DefaultSetting.MINECART_SOUND_HIT_SOUND),
            settingUtil.getSetting("Minecart.Sound.Hit.Volume", Double.class, DefaultSetting.MINECART_SOUND_HIT_VOLUME),
            settingUtil.getSetting("Minecart.Sound.Hit.Pitch", Double.class, DefaultSetting.MINECART_SOUND_HIT_PITCH)
        );

        this.minecartHitSpeedFactor = settingUtil.getSetting("Minecart.Hit.SpeedFactor", Double.class, DefaultSetting.MINECART_HIT_SPEED_FACTOR);

        // Each list item is a one-key map from entity name to damage, such as ZOMBIE: 4.0 or
        // Default: 2. The array is sized to the list, so slot i always matches item i even when a
        // slot is left empty.
        ArrayList<LinkedHashMap> minecartHitDamagesConf = settingUtil.getSetting("Minecart.Hit.Damage", ArrayList.class, DefaultSetting.MINECART_HIT_DAMAGES_CONF);
        this.minecartHitDamages = new MinecartHitDamage[minecartHitDamagesConf.size()];

        for(int i = 0; i < minecartHitDamagesConf.size(); i++) {
            // Only the first key of each map is read, and any further keys in the same item are
            // ignored.
            String entityTypeName = (String) minecartHitDamagesConf.get(i).keySet().toArray()[0];
            // Going through Number accepts both integer and decimal values: 4 becomes 4.0, while
            // 2.5 stays 2.5.
            Double damage = ((Number) minecartHitDamagesConf.get(i).get(entityTypeName)).doubleValue();
            EntityType entityType;

            try {
                // The name is uppercased before lookup, so zombie and ZOMBIE both give
                // EntityType.ZOMBIE. An unknown name makes valueOf throw, and the catch turns that
                // into null.
                entityType = EntityType.valueOf(entityTypeName.toUpperCase());
            } catch (Exception ex) {
                entityType = null;
            }

            // Trace: Default matches no enum constant, so entityType is null, but the exact-case
            // equals keeps it as an entry with a null type. Lowercase default fails both tests and
            // its slot stays null.
            if(entityType != null || "Default".equals(entityTypeName)) {
                this.minecartHitDamages[i] = new MinecartHitDamage(entityType, damage);
            }
        }

        // Harder_Bypass
        this.harderBypass = settingUtil.getSetting("Harder_Bypass.Enabled", Boolean.class, DefaultSetting.HARDER_BYPASS);
        // The raw list is assigned to ArrayList<String> unchecked; the element types are not
        // verified here.
        this.harderBypassBlocks = settingUtil.getSetting("Harder_Bypass.Blocks", ArrayList.class, DefaultSetting.HARDER_BYPASS_BLOCKS);
        this.harderBypassSpeedFactor = settingUtil.getSetting("Harder_Bypass.SpeedFactor", Double.class, DefaultSetting.HARDER_BYPASS_SPEED_FACTOR);

        // Saving only after a successful parse keeps a file that failed to load from being
        // overwritten with the in-memory state. A good load is written straight back, filling in
        // any paths the file lacked.
        if (isConfigLoaded) {
            save();
        }
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    /**
     * Writes the whole document. A failure is printed and otherwise ignored, which leaves the
     * fields and config ahead of the file on disk.
     */
    public void save() {
        try {
            config.save(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every setter goes through here, so each call rewrites the file. Setters that store several
     * paths save once per path; a sound setter, for example, saves three times.
     */
    public void set(String path, Object value) {
        config.set(path, value);
        save();
    }

    public static GhastTheKillerSettings getInstance() {
        return instance;
    }

    /**
     * Boxes the primitive field; isHidePluginCreator returns the same value unboxed.
     */
    public Boolean getHidePluginCreator() {
        return hidePluginCreator;
    }

    /**
     * Overloads setHidePluginCreator(boolean) and behaves the same. A boxed Boolean argument picks
     * this one, while a literal true picks the primitive version.
     */
    public void setHidePluginCreator(Boolean hidePluginCreator) {
        this.hidePluginCreator = hidePluginCreator;
        set("HidePluginCreator", hidePluginCreator);
    }

    public Integer getConstantDayTime() {
        return constantDayTime;
    }

    public void setConstantDayTime(Integer constantDayTime) {
        this.constantDayTime = constantDayTime;
        set("Time.Constant.Day", constantDayTime);
    }

    public Integer getConstantNightTime() {
        return constantNightTime;
    }

    public void setConstantNightTime(Integer constantNightTime) {
        this.constantNightTime = constantNightTime;
        set("Time.Constant.Night", constantNightTime);
    }

    public BossSetting getGhastBoss() {
        return ghastBoss;
    }

    /**
     * Keeps the passed object itself as the field, then writes its two values to the Ghast paths.
     * Later changes to that object update the field but reach the file only when a setter runs
     * again.
     */
    public void setGhastBoss(BossSetting ghastBoss) {
        this.ghastBoss = ghastBoss;
        set("Boss.Settings.Ghast.MaxQuantity", ghastBoss.getMaxQuantity());
        set("Boss.Settings.Ghast.SpawnTime", ghastBoss.getSpawnTime());
    }

    public BossSetting getWitherBoss() {
        return witherBoss;
    }

    /**
     * Same pattern as setGhastBoss, under the Wither paths.
     */
    public void setWitherBoss(BossSetting witherBoss) {
        this.witherBoss = witherBoss;
        set("Boss.Settings.Wither.MaxQuantity", witherBoss.getMaxQuantity());
        set("Boss.Settings.Wither.SpawnTime", witherBoss.getSpawnTime());
    }

    public BossSetting getVexBoss() {
        return vexBoss;
    }

    public void setVexBoss(BossSetting vexBoss) {
        this.vexBoss = vexBoss;
        set("Boss.Settings.Vex.MaxQuantity", vexBoss.getMaxQuantity());
        set("Boss.Settings.Vex.SpawnTime", vexBoss.getSpawnTime());
    }

    public BossSetting getPhantomBoss() {
        return phantomBoss;
    }

    /**
     * Same pattern as setGhastBoss, under the Phantom paths.
     */
    public void setPhantomBoss(BossSetting phantomBoss) {
        this.phantomBoss = phantomBoss;
        set("Boss.Settings.Phantom.MaxQuantity", phantomBoss.getMaxQuantity());
        set("Boss.Settings.Phantom.SpawnTime", phantomBoss.getSpawnTime());
    }

    public BossSetting getBlazeBoss() {
        return blazeBoss;
    }

    public void setBlazeBoss(BossSetting blazeBoss) {
        this.blazeBoss = blazeBoss;
        set("Boss.Settings.Blaze.MaxQuantity", blazeBoss.getMaxQuantity());
        set("Boss.Settings.Blaze.SpawnTime", blazeBoss.getSpawnTime());
    }

    public SoundSetting getBossHuntingSound() {
        return bossHuntingSound;
    }

    /**
     * Writes the sound ID, volume and pitch as three separate paths, saving after each one.
     */
    public void setBossHuntingSound(SoundSetting bossHuntingSound) {
        this.bossHuntingSound = bossHuntingSound;
        set("Boss.Sound.Hunting.Sound", bossHuntingSound.getSoundID());
        set("Boss.Sound.Hunting.Volume", bossHuntingSound.getVolume());
        set("Boss.Sound.Hunting.Pitch", bossHuntingSound.getPitch());
    }

    public SoundSetting getCountdownSound() {
        return countdownSound;
    }

    public void setCountdownSound(SoundSetting countdownSound) {
        this.countdownSound = countdownSound;
        set("Winning.Sound.Countdown.Sound", countdownSound.getSoundID());
        set("Winning.Sound.Countdown.Volume", countdownSound.getVolume());
        set("Winning.Sound.Countdown.Pitch", countdownSound.getPitch());
    }

    public SoundSetting getWinSound() {
        return winSound;
    }

    public void setWinSound(SoundSetting winSound) {
        this.winSound = winSound;
        set("Winning.Sound.Win.Sound", winSound.getSoundID());
        set("Winning.Sound.Win.Volume", winSound.getVolume());
        set("Winning.Sound.Win.Pitch", winSound.getPitch());
    }

    public boolean isHidePluginCreator() {
        return hidePluginCreator;
    }

    /**
     * Same effect as the Boolean overload, for primitive arguments.
     */
    public void setHidePluginCreator(boolean hidePluginCreator) {
        this.hidePluginCreator = hidePluginCreator;
        set("HidePluginCreator", hidePluginCreator);
    }

    public Double getMinecartSpeed() {
        return minecartSpeed;
    }

    public void setMinecartSpeed(Double minecartSpeed) {
        this.minecartSpeed = minecartSpeed;
        set("Minecart.Speed", minecartSpeed);
    }

    public String getPluginVersionManagerURL() {
        return pluginVersionManagerURL;
    }

    public String getSkriptVersionManagerURL() {
        return skriptVersionManagerURL;
    }

    /**
     * Returns the internal array itself; as built in loadConfig, index 0 is the plain chest and
     * index 1 the trapped chest.
     */
    public RandomChest[] getRandomChests() {
        return randomChests;
    }

    /**
     * Needs at least two entries, ordered plain chest then trapped chest. Index 0 goes to the
     * Chest paths and index 1 to Trapped_Chest, whatever Material each entry holds. Entries past
     * index 1 are kept in the field but never written.
     */
    public void setRandomChests(RandomChest[] randomChests) {
        this.randomChests = randomChests;
        set("RandomChest.Settings.Chest.Items", randomChests[0].getItems());
        set("RandomChest.Settings.Chest.Random.Min", randomChests[0].getMin());
        set("RandomChest.Settings.Chest.Random.Max", randomChests[0].getMax());
        set("RandomChest.Settings.Chest.ResetTime", randomChests[0].getResetTime());

        set("RandomChest.Settings.Trapped_Chest.Items", randomChests[1].getItems());
        set("RandomChest.Settings.Trapped_Chest.Random.Min", randomChests[1].getMin());
        set("RandomChest.Settings.Trapped_Chest.Random.Max", randomChests[1].getMax());
        set("RandomChest.Settings.Trapped_Chest.ResetTime", randomChests[1].getResetTime());
    }

    public SoundSetting getMinecartHitSound() {
        return minecartHitSound;
    }

    public void setMinecartHitSound(SoundSetting minecartHitSound) {
        this.minecartHitSound = minecartHitSound;
        set("Minecart.Sound.Hit.Sound", minecartHitSound.getSoundID());
        set("Minecart.Sound.Hit.Volume", minecartHitSound.getVolume());
        set("Minecart.Sound.Hit.Pitch", minecartHitSound.getPitch());
    }

    public Double getMinecartHitSpeedFactor() {
        return minecartHitSpeedFactor;
    }

    public void setMinecartHitSpeedFactor(Double minecartHitSpeedFactor) {
        this.minecartHitSpeedFactor = minecartHitSpeedFactor;
        set("Minecart.Hit.SpeedFactor", minecartHitSpeedFactor);
    }

    /**
     * Slots can be null where loadConfig met an unmatched entity name.
     */
    public MinecartHitDamage[] getMinecartHitDamages() {
        return minecartHitDamages;
    }

    /**
     * Rebuilds the list of single-key maps that loadConfig reads. A null entity type is written as
     * Default and any other type by its enum name, so an entry for ZOMBIE with 4.0 becomes ZOMBIE:
     * 4.0.
     */
    public void setMinecartHitDamages(MinecartHitDamage[] minecartHitDamages) {
        this.minecartHitDamages = minecartHitDamages;

        ArrayList<LinkedHashMap<String, Double>> minecartHitDamagesConf = new ArrayList<>();

        for(int i = 0; i < minecartHitDamages.length; i++) {
            EntityType entityType = minecartHitDamages[i].getEntityType();
            // Map.of gives an immutable map; copying it into a LinkedHashMap gives the list a
            // mutable, ordered map instead.
            minecartHitDamagesConf.add(new LinkedHashMap<>(Map.of(entityType == null ? "Default" : entityType.name(), minecartHitDamages[i].getDamage())));
        }

        set("Minecart.Hit.Damage", minecartHitDamagesConf);
    }

    public boolean getHarderBypass() {
        return harderBypass;
    }

    /**
     * Stored under Harder_Bypass.Enabled, the same path loadConfig reads.
     */
    public void setHarderBypass(boolean harderBypass) {
        this.harderBypass = harderBypass;
        set("Harder_Bypass.Enabled", harderBypass);
    }

    public ArrayList<String> getHarderBypassBlocks() {
        return harderBypassBlocks;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change the field without a save
     * of their own.
     */
    public void setHarderBypassBlocks(ArrayList<String> harderBypassBlocks) {
        this.harderBypassBlocks = harderBypassBlocks;
        set("Harder_Bypass.Blocks", harderBypassBlocks);
    }

    public double getHarderBypassSpeedFactor() {
        return harderBypassSpeedFactor;
    }

    /**
     * Same save-on-set pattern; because the parameter is primitive, a null value can never be
     * written here.
     */
    public void setHarderBypassSpeedFactor(double harderBypassSpeedFactor) {
        this.harderBypassSpeedFactor = harderBypassSpeedFactor;
        set("Harder_Bypass.SpeedFactor", harderBypassSpeedFactor);
    }
}
