/*
 * Carries what is known about a plugin release and decides whether to upgrade by parsing version
 * strings with VersionPart. Both checks compare against currentVersion with a strict greater-than,
 * so an equal version yields false. The fields are package-private and each has a plain getter and
 * setter. The no-argument constructor leaves all of them null, so the version fields must be set
 * before either check runs.
 */
package com.gallatro.ghastthekiller.models.versionmanager;

public class PluginUpgradeDetail implements IUpgradeDetail {
    String currentVersion;
    String latestVersion;
    String downloadUrl;
    String releaseDate;
    String changeLog;
    String minRequiredVersion;
    String updateWarningMessage;

    /**
     * Leaves every field null, so calling isUpdateAvailable or isUpdateRequired before the
     * versions are set throws NullPointerException when VersionPart splits the string.
     */
    public PluginUpgradeDetail(){

    }

    public PluginUpgradeDetail(String currentVersion, String latestVersion, String downloadUrl, String releaseDate, String changeLog, String minRequiredVersion, String updateWarningMessage){
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.downloadUrl = downloadUrl;
        this.releaseDate = releaseDate;
        this.changeLog = changeLog;
        this.minRequiredVersion = minRequiredVersion;
        this.updateWarningMessage = updateWarningMessage;
    }

    @Override
    public boolean isUpdateAvailable() {
        // Example: latestVersion 1.10 and currentVersion 1.9 are compared part by part as numbers,
        // 10 against 9, so the result is true.
        VersionPart latestVersion = new VersionPart(this.latestVersion);
        return latestVersion.isHigherThan(this.currentVersion);
    }

    @Override
    public boolean isUpdateRequired() {
        // A minimum of 2.0 against a current 2.0-beta ties on the numbers, then stable outweighs
        // beta, so an upgrade is required.
        VersionPart minRequiredVersion = new VersionPart(this.minRequiredVersion);
        return minRequiredVersion.isHigherThan(this.currentVersion);
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getMinRequiredVersion() {
        return minRequiredVersion;
    }

    public String getUpdateWarningMessage() {
        return updateWarningMessage;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setMinRequiredVersion(String minRequiredVersion) {
        this.minRequiredVersion = minRequiredVersion;
    }

    public void setUpdateWarningMessage(String updateWarningMessage) {
        this.updateWarningMessage = updateWarningMessage;
    }
}
