/*
 * Fetches the latest version information for a named script and caches it in skriptUpgradeDetail.
 * The constructor seeds the detail with the script name and the caller's current version.
 * requestVersionManagerData puts both into the URL template, sends the GET request and parses the
 * body. checkVersion maps the parsed data into a new detail and returns its latest version, or
 * null on any failure, and a cached latest version short-circuits later checks.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.DTOs.SkriptVersionManagerDTO;
import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.VersionConstant;
import com.gallatro.ghastthekiller.mappers.SkriptVersionManagerMapper;
import com.gallatro.ghastthekiller.models.versionmanager.SkriptUpgradeDetail;
import com.gallatro.ghastthekiller.utils.HttpUtils;

import java.io.IOException;
import java.net.URISyntaxException;

public class SkriptVersionManager extends VersionManager {
    private SkriptUpgradeDetail skriptUpgradeDetail;
    private GhastTheKiller plugin;
    private SkriptVersionManagerMapper skriptVersionManagerMapper;

    public SkriptVersionManager(GhastTheKiller plugin, String yourCurrentVersion) {
        this.plugin = plugin;
        this.skriptUpgradeDetail = new SkriptUpgradeDetail();
        // Both values must be set before the first request, since they fill the <SKRIPT_NAME> and
        // <SKRIPT_VERSION> placeholders in the request URL.
        this.skriptUpgradeDetail.setYourCurrentVersion(yourCurrentVersion);
        this.skriptUpgradeDetail.setSkriptName(VersionConstant.SKRIPT_NAME);

        skriptVersionManagerMapper = new SkriptVersionManagerMapper();
    }

    @Override
    public String checkVersion() {
        // reuse the already fetched version
        if (this.skriptUpgradeDetail != null && this.skriptUpgradeDetail.getLatestVersion() != null) {
            return this.skriptUpgradeDetail.getLatestVersion();
        }
        try {
            SkriptVersionManagerDTO skriptVersionManagerDTO = requestVersionManagerData();
            if (skriptVersionManagerDTO == null) {
                return null;
            }
            // The seeded detail is replaced by the mapper's result; while that result has a
            // non-null latest version, no further request is made.
            this.skriptUpgradeDetail = skriptVersionManagerMapper.mapToSkriptUpgradeDetail(skriptVersionManagerDTO);
            return this.skriptUpgradeDetail.getLatestVersion();
        } catch (URISyntaxException | IOException e) {
            // connection issue? but we let server running.
            e.printStackTrace();
        }
        // Reached after a caught network or parse error; the seeded detail is unchanged, so the
        // next call retries with the same name and version.
        return null;
    }

    @Override
    public SkriptVersionManagerDTO requestVersionManagerData() throws URISyntaxException, IOException {
        String requestUrl = VersionConstant.SKRIPT_VERSION_MANAGER_URL;
        // The User-Agent here is a fixed string, unlike the plugin check, which appends its
        // version.
        String userAgent = "JESkript";

        // replace substitutes every occurrence of each placeholder in the template.
        requestUrl = requestUrl
                .replace("<SKRIPT_NAME>", this.skriptUpgradeDetail.getSkriptName())
                .replace("<SKRIPT_VERSION>", this.skriptUpgradeDetail.getYourCurrentVersion());

        // Only a warning is logged here; the method goes on to send the request.
        if (!this.isVersionManagerOfVi2kHost(requestUrl)) {
            this.plugin.getLogger().warning(
                    "Your version manager is not from updates.example. " +
                            "Currently, it's prohibited to use version manager from other hosts.! " +
                            "So we have to disable the GTK plugin.");
        }

        // Get the content of the URL as a String
        String content = HttpUtils.sendGetRequest(requestUrl, userAgent);

        // Parse the content into a SkriptVersionManagerDTO object
        SkriptVersionManagerDTO skriptVersionManagerDTO = new SkriptVersionManagerDTO();
        skriptVersionManagerDTO = skriptVersionManagerDTO.bind(content);

        // If parsing failed, throw an exception
        if (skriptVersionManagerDTO == null) {
            // Converts a failed parse into the same IOException path that checkVersion already
            // catches.
            throw new IOException("Failed to parse version manager data.");
        }

        return skriptVersionManagerDTO;
    }

    public SkriptUpgradeDetail getUpgradeDetail() {
        return this.skriptUpgradeDetail;
    }

    public void setUpgradeDetail(SkriptUpgradeDetail skriptUpgradeDetail) {
        this.skriptUpgradeDetail = skriptUpgradeDetail;
    }
}
