/*
 * Holds plugin release data (version, download link, release date, changelog, minimum required
 * version, warning text) that bind parses from JSON with Gson. Gson writes the private fields
 * directly by matching JSON keys to field names, so the getters and setters take no part in
 * parsing.
 */
package com.gallatro.ghastthekiller.DTOs;

import com.google.gson.Gson;

public class PluginVersionManagerDTO extends AbstractVersionManagerDTO {
    /// dont change the name
    private String version;
    private String url;
    private String releaseDate;
    private String changelog;
    private String minRequiredVersion;
    private String updateWarningMessage;

    public String getVersion() {
        return this.version;
    }

    public String getUrl() {
        return this.url;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public String getChangelog() {
        return this.changelog;
    }

    public String getMinRequiredVersion() {
        return this.minRequiredVersion;
    }

    public String getUpdateWarningMessage() {
        return this.updateWarningMessage;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setMinRequiredVersion(String minRequiredVersion) {
        this.minRequiredVersion = minRequiredVersion;
    }

    public void setUpdateWarningMessage(String updateWarningMessage) {
        this.updateWarningMessage = updateWarningMessage;
    }

    @Override
    public PluginVersionManagerDTO bind(String data) {
        Gson gson = new Gson();
        // Gson returns null when data is null and throws JsonSyntaxException on malformed JSON.
        // Keys missing from the JSON leave their fields null.
        return gson.fromJson(data, PluginVersionManagerDTO.class);
    }

}
