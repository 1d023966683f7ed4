// Stand-in for Paper's org.bukkit.Server: a plain in-memory server; worlds, players, plug-ins, commands, ticks and what players are shown.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File root;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new Console();
    private final List<String> output = new ArrayList<>();

    /** A server whose plug-ins keep their data under root/plugins/; it becomes the one behind Bukkit. */
    public Server(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    public String getName() {
        return "Paper";
    }

    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Player join(String name, Location location) {
        Player player = new Player(name);
        location.getWorld().add(player, location);
        players.add(player);
        show("server", "UUID of player " + name + " is " + player.getUniqueId());
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
        player.getWorld().remove(player);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    public Player getPlayer(String name) {
        for (Player player : players) {
            // Only a whole-name match, ignoring case, is found here; Paper's getPlayer(String)
            // also falls back to an online player whose name starts with the text.
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public Entity getEntity(UUID id) {
        for (World world : worlds.values()) {
            for (Entity entity : world.getEntities()) {
                if (entity.getUniqueId().equals(id)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Loads the plug-in whose plugin.yml the class loader finds: creates its main class and registers its commands. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Class<?> mainClass = Class.forName((String) description.get("main"), true, loader);
        JavaPlugin plugin = (JavaPlugin) mainClass.getDeclaredConstructor().newInstance();
        plugin.init(this, name, loader, new File(root, "plugins/" + name));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            String usage = entry.getValue() == null ? "" : String.valueOf(entry.getValue().getOrDefault("usage", ""));
            commands.put(entry.getKey(), new PluginCommand(entry.getKey(), usage, plugin));
        }
        pluginManager.addPlugin(plugin);
        return plugin;
    }

    public PluginCommand getPluginCommand(String name) {
        // Only names declared in plugin.yml are registered, so aliases are never found here,
        // unlike Paper's lookup.
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + commandLine.trim());
            return false;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
                    if (!line.isEmpty()) {
                        sender.sendMessage(line);
                    }
                }
            }
        } catch (RuntimeException e) {
            // The exception is caught and reported to the sender, whereas Paper's dispatchCommand
            // wraps it in a CommandException and throws that to the caller.
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            ((JavaPlugin) command.getPlugin()).getLogger().log(Level.SEVERE,
                    "Unhandled exception executing command '" + commandLine.trim() + "'", e);
        }
        return true;
    }

    /** The completions of a typed command line; a trailing space starts a new, empty argument. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getTabCompleter() == null) {
            return null;
        }
        return command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Runs one tick of the scheduler. */
    public void tick() {
        scheduler.tick();
    }

    /** Shows one line to someone: printed, and kept in the output. */
    public synchronized void show(String who, String text) {
        String line = "[" + who + "] " + text;
        System.out.println(line);
        output.add(line);
    }

    /** Everything shown so far, oldest first. */
    public synchronized List<String> getOutput() {
        return new ArrayList<>(output);
    }

    /** A plug-in's logger: its lines are shown as [INFO] [name] message. */
    public Logger createLogger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                show(record.getLevel() + "] [" + name, record.getMessage());
                if (record.getThrown() != null) {
                    StringWriter trace = new StringWriter();
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                    System.out.print(trace);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** A component as plain text, legacy colour codes left out. */
    public static String plain(Component component) {
        return PlainTextComponentSerializer.plainText().serialize(component).replaceAll("\u00a7.", "");
    }

    private class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            show("console", message);
        }

        @Override
        public void sendMessage(Component message) {
            sendMessage(plain(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean isOp() {
            return true;
        }
    }
}
