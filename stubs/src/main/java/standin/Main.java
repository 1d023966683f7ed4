// Stand-in for the Paper server's start: world pixel, the named players, the plug-ins of plugins/*.jar, 20 ticks a second and console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Main {
    private Main() {
    }

    /** A server in root with world pixel and the named players joined at (-282, -50, 242); no plug-in loaded yet. */
    public static Server createServer(File root, String... playerNames) {
        Server server = new Server(root);
        World pixel = server.createWorld("pixel");
        for (String name : playerNames) {
            server.join(name, new Location(pixel, -282, -50, 242));
        }
        return server;
    }

    /** Runs one console line: `@Name line` as that player, anything else as the console. */
    public static void runLine(Server server, String line) {
        if (line.startsWith("@")) {
            String[] parts = line.substring(1).split(" ", 2);
            Player player = server.getPlayer(parts[0]);
            if (player == null || parts.length < 2) {
                server.getConsoleSender().sendMessage("No player online named " + parts[0]);
                return;
            }
            server.dispatchCommand(player, parts[1]);
        } else {
            server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = createServer(new File("."), args);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        // Jars load in the order listFiles gives, with no sorting by declared dependencies as
        // Bukkit does.
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader()));
        }
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            server.getPluginManager().enablePlugin(plugin);
        }
        ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
        mainThread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String command = line.trim();
            if (!command.isEmpty()) {
                mainThread.submit(() -> runLine(server, command)).get();
            }
        }
        // Plug-ins are disabled in getPlugins order, while Bukkit disables them in reverse load
        // order.
        mainThread.submit(() -> {
            for (Plugin plugin : server.getPluginManager().getPlugins()) {
                server.getPluginManager().disablePlugin(plugin);
            }
        }).get();
        mainThread.shutdownNow();
        mainThread.awaitTermination(5, TimeUnit.SECONDS);
    }
}
