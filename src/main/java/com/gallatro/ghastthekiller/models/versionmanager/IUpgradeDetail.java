package com.gallatro.ghastthekiller.models.versionmanager;

/**
 * Both answers are computed by comparing version strings.
 */
public interface IUpgradeDetail {

    /**
     * Checks if an update is available, where the version of the download links is higher than the current version.
     * @return whether an update is available or not.
     */
    boolean isUpdateAvailable();

    /**
     * Checks if an update is required, where the minimum required version is higher than the current version
     * @return whether an update is required or not.
     */
    boolean isUpdateRequired();

}
