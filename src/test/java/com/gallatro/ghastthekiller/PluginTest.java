/*
 * Base for the plug-in tests. Each test gets a fresh temporary root and starts a server with the
 * named players. It then loads and enables GhastTheKiller, drives it through command lines and
 * server ticks, and checks the text lines the server records. An optional HTTPS version server is
 * started from JSON written under the root and stopped after every test. Config edits have to come
 * before enable(), because they rewrite config.yml in the plug-in's data folder.
 */
package com.gallatro.ghastthekiller;

import java.io.File;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpsServer;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Main;
import standin.VersionManager;

/** Starts the stand-in server with the plug-in loaded from its plugin.yml, as the start does. */
public abstract class PluginTest {
    @TempDir
    protected File root;
    protected Server server;
    protected GhastTheKiller plugin;
    private HttpsServer versionManager;

    /** Starts the version manager stand-in on its usual port, answering from this data. */
    protected void serveVersions(String json) throws Exception {
        File data = new File(root, "versions.json");
        Files.writeString(data.toPath(), json);
        // This binds port 443, so only one such server can run at a time; stopVersionManager frees
        // the port again after each test.
        versionManager = VersionManager.start(data, 443);
    }

    @AfterEach
    void stopVersionManager() {
        if (versionManager != null) {
            versionManager.stop(0);
        }
    }

    /**
     * start and enable are kept separate so that a test can change the world between them, as the
     * bypass tests do.
     */
    protected Server start(String... players) {
        server = Main.createServer(root, players);
        return server;
    }

    protected GhastTheKiller enable() throws Exception {
        plugin = (GhastTheKiller) server.loadPlugin(getClass().getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    protected GhastTheKiller startEnabled(String... players) throws Exception {
        start(players);
        return enable();
    }

    protected Player player(String name) {
        return server.getPlayer(name);
    }

    /**
     * Output from lines prefixed with @ and a player name is tagged with that player; output from
     * lines without the prefix is tagged [console].
     */
    protected void run(String line) {
        Main.runLine(server, line);
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    /**
     * List.contains needs a whole output line to match exactly; a substring is not enough.
     */
    protected boolean shown(String line) {
        return server.getOutput().contains(line);
    }

    protected File dataFile(String name) {
        return new File(root, "plugins/GhastTheKiller/" + name);
    }

    /** Edits config.yml in the data folder before the start, writing the shipped one first. */
    protected void editConfig(String path, Object value) throws Exception {
        File config = dataFile("config.yml");
        // The shipped file is copied only the first time, so several edits in one test build up on
        // the same file.
        if (!config.exists()) {
            config.getParentFile().mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
        }
        YamlConfiguration yaml = new YamlConfiguration();
        yaml.load(config);
        yaml.set(path, value);
        yaml.save(config);
    }
}
