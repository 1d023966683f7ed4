package com.gallatro.ghastthekiller;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;

import standin.Main;

/** Starts the stand-in server with the plug-in loaded from its plugin.yml, as the start does. */
abstract class PluginTest {
    @TempDir
    File root;
    Server server;
    GhastTheKiller plugin;

    Server start(String... players) {
        server = Main.createServer(root, players);
        return server;
    }

    GhastTheKiller enable() throws Exception {
        plugin = (GhastTheKiller) server.loadPlugin(getClass().getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    GhastTheKiller startEnabled(String... players) throws Exception {
        start(players);
        return enable();
    }

    Player player(String name) {
        return server.getPlayer(name);
    }

    void run(String line) {
        Main.runLine(server, line);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    boolean shown(String line) {
        return server.getOutput().contains(line);
    }

    File dataFile(String name) {
        return new File(root, "plugins/GhastTheKiller/" + name);
    }
}
