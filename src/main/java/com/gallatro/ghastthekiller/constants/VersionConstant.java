/*
 * Holds the plugin's version data, the version-manager host and the messages for outdated or
 * disabled states. Both version-manager URLs are read once from the GhastTheKillerSettings
 * singleton when this class first loads, so the settings must be ready first. The message
 * templates carry angle-bracket placeholders that are swapped for real values before use.
 */
package com.gallatro.ghastthekiller.constants;

import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class VersionConstant {

    public static final String CURRENT_VERSION = "1.0.3";


    /**
     * As a static final field, this keeps whatever URL the settings hold at class load.
     */
    public static final String PLUGIN_VERSION_MANAGER_URL = GhastTheKillerSettings.getInstance().getPluginVersionManagerURL();

    public static final String SKRIPT_VERSION_MANAGER_URL = GhastTheKillerSettings.getInstance().getSkriptVersionManagerURL();

    public static final String VI2K_HOST = "pluginhost.example";

    public static final Component REPLACABLE_PLUGIN_DISABLED_MESSAGE =  Component.text("GhastTheKillerPlugin is disabled because it is outdated with minimum required version <MIN_REQUIRED_VERSION>! You must update to version <LATEST_VERSION>!", NamedTextColor.RED);
    /**
     * Component.text keeps the color, underline and link tags as literal characters; they take
     * effect only if the text is later parsed as markup.
     */
    public static final Component REPLACABLE_PLUGIN_OUTDATED_MESSAGE =  Component.text("GhastTheKillerPlugin has a new version <LATEST_VERSION>! You can download it at <aqua><u><link:<PLUGIN_DOWNLOAD_LINK>><PLUGIN_DOWNLOAD_LINK_DISPLAY_TXT>");

    public static final String UPDATER_URL_NOT_FROM_VI2K_HOST = "Your version manager is not from pluginhost.example. Currently, it's prohibited to use version manager from other hosts.! So we have to disable the GTK plugin.";

    public static final String SKRIPT_NAME = "jump_escape";


}
