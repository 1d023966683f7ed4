/*
 * Builds a SkriptUpgradeDetail by copying nine values one to one from a SkriptVersionManagerDTO,
 * including the error text and the update-available flag. Nothing is computed or compared here, so
 * whether an update exists must already be decided in the DTO. The mapper keeps no state and can
 * be reused.
 */
package com.gallatro.ghastthekiller.mappers;

import com.gallatro.ghastthekiller.DTOs.SkriptVersionManagerDTO;
import com.gallatro.ghastthekiller.models.versionmanager.SkriptUpgradeDetail;

public class SkriptVersionManagerMapper {
	public SkriptUpgradeDetail mapToSkriptUpgradeDetail(SkriptVersionManagerDTO skriptVersionManagerDTO) {
		SkriptUpgradeDetail skriptUpgradeDetail = new SkriptUpgradeDetail();

		skriptUpgradeDetail.setSkriptName(skriptVersionManagerDTO.getName());
		skriptUpgradeDetail.setYourCurrentVersion(skriptVersionManagerDTO.getYourCurrentVersion());
		skriptUpgradeDetail.setLatestVersion(skriptVersionManagerDTO.getLatestVersion());
		skriptUpgradeDetail.setDownloadLink(skriptVersionManagerDTO.getDownloadLink());
		skriptUpgradeDetail.setChangeLog(skriptVersionManagerDTO.getChangeLog());
		skriptUpgradeDetail.setError(skriptVersionManagerDTO.getError());
		// The boolean flag is copied as it is; no version comparison is made here.
		skriptUpgradeDetail.setUpdateAvailable(skriptVersionManagerDTO.isUpdateAvailable());
		skriptUpgradeDetail.setMinimumVersion(skriptVersionManagerDTO.getMinimumVersion());
		skriptUpgradeDetail.setUpdateWarning(skriptVersionManagerDTO.getUpdateWarning());

		return skriptUpgradeDetail;
	}
}
