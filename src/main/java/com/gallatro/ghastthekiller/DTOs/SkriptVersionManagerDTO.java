/*
 * Holds a script version report that bind parses from JSON with Gson: the script name, the
 * caller's and the latest version, a download link, changelog lines, an error text, an update
 * flag, a minimum version and a warning text. Gson maps JSON keys onto these private fields by
 * name, so renaming a field stops that key from being read.
 */
package com.gallatro.ghastthekiller.DTOs;

import com.google.gson.Gson;

public class SkriptVersionManagerDTO extends AbstractVersionManagerDTO {
    /// dont change the name
    private String name;
    private String yourCurrentVersion;
    private String latestVersion;
    private String downloadLink;
    /**
     * Filled from a JSON array of strings, and stays null when the key is absent.
     */
    private String changeLog[];
    private String error;
    /**
     * Because this is a primitive, a missing or null JSON key leaves it false rather than null.
     */
    private boolean updateAvailable;
    private String minimumVersion;
    private String updateWarning;

    public String getName() {
        return this.name;
    }

    public String getYourCurrentVersion() {
        return this.yourCurrentVersion;
    }

    public String getLatestVersion() {
        return this.latestVersion;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String[] getChangeLog() {
        return this.changeLog;
    }

    public String getError() {
        return this.error;
    }

    public boolean isUpdateAvailable() {
        return this.updateAvailable;
    }

    public String getMinimumVersion() {
        return this.minimumVersion;
    }

    public String getUpdateWarning() {
        return this.updateWarning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYourCurrentVersion(String yourCurrentVersion) {
        this.yourCurrentVersion = yourCurrentVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public SkriptVersionManagerDTO bind(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, SkriptVersionManagerDTO.class);
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setChangeLog(String[] changeLog) {
        this.changeLog = changeLog;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public void setUpdateWarning(String updateWarning) {
        this.updateWarning = updateWarning;
    }
}
