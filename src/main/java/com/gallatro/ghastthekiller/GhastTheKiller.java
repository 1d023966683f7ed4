/*
 * Bukkit plugin entry point that wires listeners, command executors and repeating tasks around a
 * set of shared managers. onEnable runs in a fixed order: version gate, config load, listener and
 * command registration, the once-a-second render task, world lookup, and then the optional bypass
 * task once its manager finishes initializing. Commands receive this instance and reach the
 * managers through its getters. Other code starts and stops the mob-movement task through
 * handleMobMovements and stopControlMobMovement, and onDisable cancels whichever tasks were
 * started.
 */
package com.gallatro.ghastthekiller;

import com.gallatro.ghastthekiller.commands.CheckJEVersion;
import com.gallatro.ghastthekiller.commands.KillAllGhastTheKiller;
import com.gallatro.ghastthekiller.commands.KillGhastTheKiller;
import com.gallatro.ghastthekiller.commands.SetBoardState;
import com.gallatro.ghastthekiller.commands.SpawnGhastTheKiller;
import com.gallatro.ghastthekiller.commands.TabComplete;
import com.gallatro.ghastthekiller.commands.UpdateBoard;
import com.gallatro.ghastthekiller.constants.GhastTheKillerCommandConstant;
import com.gallatro.ghastthekiller.events.EntityListener;
import com.gallatro.ghastthekiller.events.InventoryListener;
import com.gallatro.ghastthekiller.events.PlayerListener;
import com.gallatro.ghastthekiller.events.VehicleListener;
import com.gallatro.ghastthekiller.managers.ActionBarManager;
import com.gallatro.ghastthekiller.managers.BetterBypassManager;
import com.gallatro.ghastthekiller.managers.BoardManager;
import com.gallatro.ghastthekiller.managers.OnboardingEnemyEntityManager;
import com.gallatro.ghastthekiller.managers.PluginVersionManager;
import com.gallatro.ghastthekiller.managers.RandomChestManager;
import com.gallatro.ghastthekiller.managers.ScreenTextManager;
import com.gallatro.ghastthekiller.models.scheduler.Scheduler;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import shadow.io.papermc.paperlib.PaperLib;

public class GhastTheKiller extends JavaPlugin {
    /**
     * Created together with the plugin object, before onEnable runs. The getters below hand out
     * these same instances, so their state is shared by every command and task.
     */
    private ActionBarManager actionBarManager = new ActionBarManager();
    private ScreenTextManager screenTextManager = new ScreenTextManager();
    private BoardManager boardManager = new BoardManager();
    /**
     * Unlike the other managers, this one needs the plugin passed in, so it is only created in
     * onEnable.
     */
    private BetterBypassManager betterBypassManager;
    private OnboardingEnemyEntityManager onBoardingEnemyManager = new OnboardingEnemyEntityManager();
    private RandomChestManager randomChestManager = new RandomChestManager();

    /**
     * Handles for repeating tasks. Each stays null until its task is started, which is why
     * onDisable null-checks them.
     */
    private Scheduler.Task mobMovementTask;

    private Scheduler.Task everySecondTask;

    private Scheduler.Task viBetterBypassTask;

    /**
     * Looked up by name in onEnable. It is null until then, or if no world named "pixel" is
     * loaded.
     */
    private World jeWorld;

    private GhastTheKillerSettings settings;

    @Override
    public void onEnable() {
        // The version gate runs first so that nothing is registered or scheduled when the plugin
        // is about to disable itself. The return skips all remaining setup.
        PluginVersionManager pluginVersionManager = new PluginVersionManager(this);
        boolean isPluginVersionSafe = pluginVersionManager.initialize();
        if (!isPluginVersionSafe) {
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        getLogger().info("GhastTheKillerPlugin activated! Any bugs? Report to github/sample-maker");

        // Recommend running on Paper instead of the Bukkit core
        PaperLib.suggestPaper(this);

        // Copies the bundled config.yml to the data folder only when no file exists there, leaving
        // an edited config in place.
        saveDefaultConfig();

        // Load config before registering events
        settings = GhastTheKillerSettings.getInstance();
        // This is the same singleton that commands reach through
        // GhastTheKillerSettings.getInstance(), so the values loaded here are the ones
        // KillGhastTheKiller reads.
        settings.loadConfig();

        EntityListener entityListener = new EntityListener();
        PlayerListener playerListener = new PlayerListener();
        VehicleListener vehicleListener = new VehicleListener();
        InventoryListener inventoryListener = new InventoryListener();
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(entityListener, this);
        pluginManager.registerEvents(playerListener, this);
        pluginManager.registerEvents(vehicleListener, this);
        pluginManager.registerEvents(inventoryListener, this);

        // Register commands
        PluginCommand spawnGhastTheKiller = getCommand(GhastTheKillerCommandConstant.SPAWN_GHAST_THE_KILLER);
        // getCommand returns null for any name not declared in the plugin's plugin.yml, which is
        // why each executor below is attached only behind a null check.
        PluginCommand killGhastTheKiller = getCommand(GhastTheKillerCommandConstant.KILL_GHAST_THE_KILLER);
        PluginCommand killAllGhastTheKiller = getCommand(GhastTheKillerCommandConstant.KILL_ALL_GHAST_THE_KILLER);
        PluginCommand updateBoard = getCommand(GhastTheKillerCommandConstant.UPDATE_STK_BOARD);
        PluginCommand setBoardState = getCommand(GhastTheKillerCommandConstant.SET_STK_BOARD_STATE);
        PluginCommand checkJESkriptVersion = getCommand(GhastTheKillerCommandConstant.CHECK_JESKRIPT_VERSION);

        // Set executor for each command
        if (spawnGhastTheKiller != null) {
            // Each command gets its own executor, holding this plugin instance, and its own
            // TabComplete.
            spawnGhastTheKiller.setExecutor(new SpawnGhastTheKiller(this));
            spawnGhastTheKiller.setTabCompleter(new TabComplete());
        }

        if (killGhastTheKiller != null) {
            killGhastTheKiller.setExecutor(new KillGhastTheKiller(this));
            killGhastTheKiller.setTabCompleter(new TabComplete());
        }

        if (killAllGhastTheKiller != null) {
            killAllGhastTheKiller.setExecutor(new KillAllGhastTheKiller(this));
            killAllGhastTheKiller.setTabCompleter(new TabComplete());
        }

        if (updateBoard != null) {
            updateBoard.setExecutor(new UpdateBoard(this));
            updateBoard.setTabCompleter(new TabComplete());
        }

        if (setBoardState != null) {
            setBoardState.setExecutor(new SetBoardState(this));
            setBoardState.setTabCompleter(new TabComplete());
        }

        if (checkJESkriptVersion != null) {
            checkJESkriptVersion.setExecutor(new CheckJEVersion(this));
            checkJESkriptVersion.setTabCompleter(new TabComplete());
        }

        // Started whatever the settings say, so the action bar and screen text are refreshed even
        // when harder bypass is off.
        initEverySecondTaskRunner();

        // getWorld returns null if the "pixel" world is not loaded at this point, and getWorld()
        // then hands out null.
        jeWorld = Bukkit.getWorld("pixel");

        betterBypassManager = new BetterBypassManager(this);

        // The bypass task is started from the init callback, so it only begins once the manager
        // calls back. With the setting off, neither init nor the task runs.
        if (settings.getHarderBypass()) {
            betterBypassManager.init(() -> {
                startBetterBypassTask();
            });
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("GhastTheKillerPlugin deactivated! Not happy? Don't report to github/sample-maker :)");

        if (mobMovementTask != null) {
            mobMovementTask.cancel();
        }

        if (everySecondTask != null) {
            everySecondTask.cancel();
        }

        // The bypass state is reset only when its task was started, which happens only with the
        // harder-bypass setting on.
        if (viBetterBypassTask != null) {
            viBetterBypassTask.cancel();
            betterBypassManager.resetState();
        }
    }

    public ScreenTextManager getScreenTextManager() {
        return screenTextManager;
    }

    public ActionBarManager getActionBarManager() {
        return actionBarManager;
    }

    public RandomChestManager getRandomChestManager() {
        return randomChestManager;
    }

    /*
        Create a func for interval task
     */
    public void handleMobMovements() {
        // Runs the enemy manager's action with no delay and a period of 1, that is every scheduler
        // tick. The handle is kept so stopControlMobMovement and onDisable can cancel it.
        this.mobMovementTask = Scheduler.runTimer(() -> {
            onBoardingEnemyManager.action();
        }, 0, 1);
    }

    /*
        Stop running control mob movement task 
     */
    public void stopControlMobMovement() {
        // Calling this before handleMobMovements has started the task does nothing.
        if (this.mobMovementTask == null) {
            return;
        }
        this.mobMovementTask.cancel();
    }

    public BoardManager getBoardManager() {
        return boardManager;
    }

    /**
     * Forwards straight to the board manager. SetBoardState calls this only after validating the
     * player.
     */
    public void setBoardState(Integer state, Player player) {
        boardManager.setBoardState(state, player);
    }

    /*
        Enable every second to render text
     */

    private void initEverySecondTaskRunner() {
        // A period of 20 scheduler ticks gives the once-a-second refresh the method is named for.
        // Both managers run in the same callback, the action bar first.
        this.everySecondTask = Scheduler.runTimer(() -> {
            actionBarManager.action();
            screenTextManager.action();
        }, 0, 20);
    }

    private void startBetterBypassTask() {
        // Delay 1 and period 1: the task starts one tick later and then runs every tick.
        this.viBetterBypassTask = Scheduler.runTimer(() -> {
            betterBypassManager.action();
        },
                1,
                1);
    }

    /*
        Retrieve plugin instance
     */

    public static GhastTheKiller getInstance() {
        // Returns the instance the server created for this plugin class, so static callers get the
        // same object that ran onEnable.
        return getPlugin(GhastTheKiller.class);
    }

    /**
     * Null before onEnable, or when the "pixel" world was not loaded at that time.
     */
    public World getWorld() {
        return this.jeWorld;
    }

    /**
     * The same manager instance that the kill command and the mob-movement task use.
     */
    public OnboardingEnemyEntityManager getOnBoardingEnemyEntityManager() {
        return this.onBoardingEnemyManager;
    }

}
