/*
 * Holds the upgrade report for a named script (its versions, download link, change log lines, an
 * error text and a warning) and decides whether to upgrade by comparing against yourCurrentVersion
 * through VersionPart. isUpdateAvailable uses latestVersion and isUpdateRequired uses
 * minimumVersion, each with a strict comparison, so equal versions give false. Both throw
 * NullPointerException if the compared strings are still null, as they are after the no-argument
 * constructor.
 */
package com.gallatro.ghastthekiller.models.versionmanager;

public class SkriptUpgradeDetail implements IUpgradeDetail {
    private String skriptName;
    private String yourCurrentVersion;
    private String latestVersion;
    private String downloadLink;
    /**
     * The array is kept as passed in and getChangeLog returns that same reference, so changes a
     * caller makes through it show up here.
     */
    private String[] changeLog;
    private String error;
    private boolean updateAvailable;
    private String minimumVersion;
    private String updateWarning;

    public SkriptUpgradeDetail(){

    }

    public SkriptUpgradeDetail(String skriptName, String yourCurrentVersion, String latestVersion, String downloadLink, String[] changeLog, String error, boolean updateAvailable, String minimumVersion, String updateWarning){
        this.skriptName = skriptName;
        this.yourCurrentVersion = yourCurrentVersion;
        this.latestVersion = latestVersion;
        this.downloadLink = downloadLink;
        this.changeLog = changeLog;
        this.error = error;
        this.updateAvailable = updateAvailable;
        this.minimumVersion = minimumVersion;
        this.updateWarning = updateWarning;
    }

    @Override
    public boolean isUpdateAvailable() {
        VersionPart latestVersion = new VersionPart(this.latestVersion);
        // Example: a latest of 1.4-rc against a current 1.4-alpha ties on 1.4, then rc weighs 0.3
        // against 0.1, so the result is true.
        return latestVersion.isHigherThan(this.yourCurrentVersion);
    }

    @Override
    public boolean isUpdateRequired() {
        // Missing parts count as zero, so a minimum of 3 against a current 3.0.0 ties, both are
        // stable, and the result is false.
        VersionPart minRequiredVersion = new VersionPart(this.minimumVersion);
        return minRequiredVersion.isHigherThan(this.yourCurrentVersion);
    }

    public String getSkriptName() {
        return skriptName;
    }

    public String getYourCurrentVersion() {
        return yourCurrentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String[] getChangeLog() {
        return changeLog;
    }

    public String getError() {
        return error;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public String getUpdateWarning() {
        return updateWarning;
    }

    public void setSkriptName(String skriptName) {
        this.skriptName = skriptName;
    }

    public void setYourCurrentVersion(String yourCurrentVersion) {
        this.yourCurrentVersion = yourCurrentVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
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
