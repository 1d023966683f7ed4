/*
 * Decides at startup whether the plugin may keep running by fetching the latest release
 * information once and caching it in pluginUpgradeDetail. checkVersion returns the cached latest
 * version; if there is none, it calls requestVersionManagerData, which sends a GET request and
 * parses the body, and maps the result into a PluginUpgradeDetail. initialize reads that detail
 * and chooses one outcome: disable when an update is required, announce an available update, or
 * report up to date. When no version could be fetched, it only logs and lets the plugin run.
 * Operators online at that moment receive the disabled or outdated message.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.DTOs.PluginVersionManagerDTO;
import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.VersionConstant;
import com.gallatro.ghastthekiller.mappers.PluginVersionManagerMapper;
import com.gallatro.ghastthekiller.models.versionmanager.PluginUpgradeDetail;
import com.gallatro.ghastthekiller.utils.HttpUtils;

import java.io.IOException;
import java.net.URISyntaxException;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PluginVersionManager extends VersionManager {
    /**
     * Holds the cached upgrade information; while its latest version is non-null, checkVersion
     * makes no further network request.
     */
    private PluginUpgradeDetail pluginUpgradeDetail;
    private GhastTheKiller plugin;
    private PluginVersionManagerMapper pluginVersionManagerMapper;

    public PluginVersionManager(GhastTheKiller plugin) {
        this.plugin = plugin;
        // The initial detail carries only the current version, so its latest version is null and
        // the first checkVersion call goes to the network.
        pluginUpgradeDetail = new PluginUpgradeDetail();
        pluginUpgradeDetail.setCurrentVersion(VersionConstant.CURRENT_VERSION);
        pluginVersionManagerMapper = new PluginVersionManagerMapper();
    }

    @Override
    public String checkVersion() {
        // reuse the already fetched version
        if (this.pluginUpgradeDetail != null && this.pluginUpgradeDetail.getLatestVersion() != null) {
            return this.pluginUpgradeDetail.getLatestVersion();
        }
        try {
            PluginVersionManagerDTO pluginVersionManagerDTO = requestVersionManagerData();
            // A null result returns null and leaves the cached detail untouched.
            if (pluginVersionManagerDTO == null) {
                return null;
            }
            this.pluginUpgradeDetail = pluginVersionManagerMapper.mapToPluginUpgradeDetail(pluginVersionManagerDTO,
                    VersionConstant.CURRENT_VERSION);
            return this.pluginUpgradeDetail.getLatestVersion();
        } catch (URISyntaxException | IOException e) {
            // connection issue? but we let server running.
            e.printStackTrace();
        }
        // Reached only when the request or parsing threw; errors are printed rather than rethrown
        // so startup continues, and the cached detail stays as it was, so the next checkVersion
        // call tries again.
        return null;
    }

    @Override
    public PluginVersionManagerDTO requestVersionManagerData() throws URISyntaxException, IOException {
        String requestUrl = VersionConstant.PLUGIN_VERSION_MANAGER_URL;
        // The User-Agent is the plugin name followed by a slash and the current version constant.
        String userAgent = "GhastTheKiller/" + VersionConstant.CURRENT_VERSION;

        // A URL rejected by isVersionManagerOfVi2kHost only produces a log warning; the request
        // below is sent either way.
        if (!this.isVersionManagerOfVi2kHost(requestUrl)) {
            this.plugin.getLogger().warning("The version manager is not from updates.example. " +
                    "If you get any errors due to this, know that we are not responsible for it.");
        }

        // Get the content of the URL as a String
        String content = HttpUtils.sendGetRequest(requestUrl, userAgent);

        // Parse the content into a PluginVersionManagerDTO object
        PluginVersionManagerDTO pluginVersionManagerDTO = new PluginVersionManagerDTO();
        // bind yields the parsed object or null, and its result replaces the empty instance
        // created just above.
        pluginVersionManagerDTO = pluginVersionManagerDTO.bind(content);

        // If parsing failed, throw an exception
        if (pluginVersionManagerDTO == null) {
            // Turning a parse failure into an IOException lets checkVersion handle it in the same
            // catch as network errors.
            throw new IOException("Failed to parse version manager data.");
        }

        return pluginVersionManagerDTO;
    }

    /**
     * Returns false only when the fetched detail says an update is required; every other path,
     * including a failed check, returns true.
     */
    public boolean initialize() {
        String latestVersion = this.checkVersion();

        if (latestVersion != null) {
            // The required-update branch is tested first, so a release that is both required and
            // available is treated as required.
            if (this.pluginUpgradeDetail.isUpdateRequired()) {
                this.plugin.getLogger().info("GhastTheKillerPlugin is disabled because it is outdated " +
                        "with minimum required version " + this.pluginUpgradeDetail.getMinRequiredVersion()
                        + "! You must update to version " + latestVersion);

                // Both placeholders are filled into the shared disabled-message template;
                // replaceText returns a new Component, so the constant itself is not modified.
                TextReplacementConfig pluginDisabledMinRequiredVersion = TextReplacementConfig.builder()
                        .matchLiteral("<MIN_REQUIRED_VERSION>")
                        .replacement(Component.text(this.pluginUpgradeDetail.getMinRequiredVersion())).build();

                TextReplacementConfig pluginDisabledLatestVersion = TextReplacementConfig.builder()
                        .matchLiteral("<LATEST_VERSION>").replacement(Component.text(latestVersion)).build();

                Component pluginDisabledMsg = VersionConstant.REPLACABLE_PLUGIN_DISABLED_MESSAGE
                        .replaceText(pluginDisabledMinRequiredVersion)
                        .replaceText(pluginDisabledLatestVersion);

                // Only operators get the chat message; for everyone else the console line above is
                // the only notice.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.isOp()) {
                        player.sendMessage(pluginDisabledMsg);
                    }
                }

                return false;
            } else if (this.pluginUpgradeDetail.isUpdateAvailable()) {
                this.plugin.getLogger().info("GhastTheKillerPlugin is outdated! Please update to version " + latestVersion);
                this.plugin.getLogger().info("Download: " + this.pluginUpgradeDetail.getDownloadUrl());
                this.plugin.getLogger().info("Update message: " + this.pluginUpgradeDetail.getUpdateWarningMessage());

                TextReplacementConfig pluginOutdated = TextReplacementConfig.builder()
                        .matchLiteral("<LATEST_VERSION>").replacement(Component.text(latestVersion)).build();

                // The link and its display text are both replaced with the same download URL.
                TextReplacementConfig pluginDownloadLink = TextReplacementConfig.builder()
                        .matchLiteral("<PLUGIN_DOWNLOAD_LINK>")
                        .replacement(Component.text(this.pluginUpgradeDetail.getDownloadUrl()))
                        .build();

                TextReplacementConfig pluginDownloadLinkDisplayTxt = TextReplacementConfig.builder()
                        .matchLiteral("<PLUGIN_DOWNLOAD_LINK_DISPLAY_TXT>")
                        .replacement(Component.text(this.pluginUpgradeDetail.getDownloadUrl())).build();

                Component pluginOutdatedMsg = VersionConstant.REPLACABLE_PLUGIN_OUTDATED_MESSAGE
                        .replaceText(pluginOutdated)
                        .replaceText(pluginDownloadLink)
                        .replaceText(pluginDownloadLinkDisplayTxt);

                // to op only
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.isOp()) {
                        player.sendMessage(pluginOutdatedMsg);
                    }
                }

            } else {
                this.plugin.getLogger().info("GhastTheKillerPlugin is up-to-date!");
            }
        } else {
            // A null latest version comes from any failure in checkVersion, including a null or
            // unparsable response, not only from a lack of connection.
            this.plugin.getLogger().info("We cannot check for update. Please ensure you have internet connection. " +
                    "Using out-of-date version can cause unintended bugs. " +
                    "If you are sure that you are using the latest version, please ignore this message. " +
                    "If you are not sure, you should accept risk of using out-of-date version.");
        }
        return true;
    }

    public PluginUpgradeDetail getUpgradeDetail() {
        return this.pluginUpgradeDetail;
    }

    public void setUpgradeDetail(PluginUpgradeDetail pluginUpgradeDetail) {
        this.pluginUpgradeDetail = pluginUpgradeDetail;
    }
}
