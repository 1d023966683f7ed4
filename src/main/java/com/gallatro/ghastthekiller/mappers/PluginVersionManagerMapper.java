/*
 * Builds a PluginUpgradeDetail from a plugin version DTO by copying its fields one by one, adding
 * the current version that the caller passes in. The mapper keeps no state, so one instance can be
 * reused for any number of calls.
 */
package com.gallatro.ghastthekiller.mappers;

import com.gallatro.ghastthekiller.DTOs.PluginVersionManagerDTO;
import com.gallatro.ghastthekiller.models.versionmanager.PluginUpgradeDetail;

public class PluginVersionManagerMapper {
	public PluginUpgradeDetail mapToPluginUpgradeDetail(PluginVersionManagerDTO pluginVersionManagerDTO, String currentVersion) {
		PluginUpgradeDetail pluginUpgradeDetail = new PluginUpgradeDetail();

		pluginUpgradeDetail.setChangeLog(pluginVersionManagerDTO.getChangelog());
		pluginUpgradeDetail.setCurrentVersion(currentVersion);
		pluginUpgradeDetail.setLatestVersion(pluginVersionManagerDTO.getVersion());
		pluginUpgradeDetail.setMinRequiredVersion(pluginVersionManagerDTO.getMinRequiredVersion());
		pluginUpgradeDetail.setReleaseDate(pluginVersionManagerDTO.getReleaseDate());
		pluginUpgradeDetail.setUpdateWarningMessage(pluginVersionManagerDTO.getUpdateWarningMessage());
		// The DTO's url becomes the download URL, just as its version became the latest version
		// above; the two sides use different names.
		pluginUpgradeDetail.setDownloadUrl(pluginVersionManagerDTO.getUrl());

		return pluginUpgradeDetail;
	}
}
