// Stand-in for PaperLib (shaded into the plug-in's package): suggests Paper when the server is not Paper.
package shadow.io.papermc.paperlib;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public final class PaperLib {
    private PaperLib() {
    }

    public static void suggestPaper(Plugin plugin) {
        if (!"Paper".equals(Bukkit.getServer().getName())) {
            plugin.getLogger().warning(plugin.getName() + " works better if you run it on Paper: https://papermc.io/");
        }
    }
}
