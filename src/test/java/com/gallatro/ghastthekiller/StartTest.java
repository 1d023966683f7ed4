/*
 * Checks a plain start with one player. Every command must be bound to its own executor and to the
 * shared TabComplete completer, and the world named pixel must be the plug-in's world. config.yml
 * must be written exactly as shipped, holding the default values. Exactly two repeating tasks must
 * be pending after enabling, and disabling must cancel all of them.
 */
package com.gallatro.ghastthekiller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.commands.CheckJEVersion;
import com.gallatro.ghastthekiller.commands.KillAllGhastTheKiller;
import com.gallatro.ghastthekiller.commands.KillGhastTheKiller;
import com.gallatro.ghastthekiller.commands.SetBoardState;
import com.gallatro.ghastthekiller.commands.SpawnGhastTheKiller;
import com.gallatro.ghastthekiller.commands.TabComplete;
import com.gallatro.ghastthekiller.commands.UpdateBoard;
import com.gallatro.ghastthekiller.constants.settings.DefaultSetting;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends PluginTest {

    @Test
    void enablesWithCommandsConfigAndTasksAndDisablesCancellingThem() throws Exception {
        startEnabled("Steve");

        // Map.of pairs each of the six command names with the executor class it must have.
        Map<String, Class<?>> executors = Map.of("je-boss", SpawnGhastTheKiller.class, "je-killboss", KillGhastTheKiller.class,
                "je-killallboss", KillAllGhastTheKiller.class, "je-updatestkboard", UpdateBoard.class,
                "je-setstkboardstate", SetBoardState.class, "je-checkskversion", CheckJEVersion.class);
        executors.forEach((name, executor) -> {
            PluginCommand command = plugin.getCommand(name);
            // The command name is passed as the assertion message, so a failure says which command
            // is wrong.
            assertInstanceOf(executor, command.getExecutor(), name);
            assertInstanceOf(TabComplete.class, command.getTabCompleter(), name);
        });
        assertSame(server.getWorld("pixel"), plugin.getWorld());

        // config.yml is written as shipped: loadConfig() found every key it reads there, with the defaults
        Map<String, Object> written = new Yaml().load(Files.readString(dataFile("config.yml").toPath()));
        // Both files are parsed with SnakeYAML, so only content is compared, not formatting or
        // comments.
        assertEquals(new Yaml().load(getClass().getResourceAsStream("/config.yml")), written);
        YamlConfiguration config = new YamlConfiguration();
        config.load(dataFile("config.yml"));
        // These spot checks cover each config section, reading values back through Bukkit's YAML
        // parser by their dotted paths.
        assertEquals(DefaultSetting.BOSS_SETTINGS_GHAST_MAX_QUANTITY, config.get("Boss.Settings.Ghast.MaxQuantity"));
        assertEquals(DefaultSetting.MINECART_SPEED, config.get("Minecart.Speed"));
        assertEquals(DefaultSetting.MINECART_HIT_DAMAGES_CONF, config.get("Minecart.Hit.Damage"));
        assertEquals(DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_ITEMS, config.get("RandomChest.Settings.Chest.Items"));
        assertEquals(DefaultSetting.HARDER_BYPASS_BLOCKS, config.get("Harder_Bypass.Blocks"));

        // the every-second task and the harder bypass task
        assertEquals(2, server.getScheduler().getPendingTasks().size());
        // The count of two is taken right after enabling, before any boss adds tasks of its own.
        server.getPluginManager().disablePlugin(plugin);
        // Comparing against an empty list, rather than a size of zero, makes a failure print the
        // tasks left over.
        assertEquals(List.of(), server.getScheduler().getPendingTasks());
    }
}
