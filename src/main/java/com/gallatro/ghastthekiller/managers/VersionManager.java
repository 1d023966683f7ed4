package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.DTOs.AbstractVersionManagerDTO;
import com.gallatro.ghastthekiller.constants.VersionConstant;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public abstract class VersionManager {
    /*
        Returns the latest version, or null when it cannot be checked
     */
    public abstract String checkVersion();

    public abstract AbstractVersionManagerDTO requestVersionManagerData() throws URISyntaxException, IOException;

    /*
        Whether the url's host is the version manager host or one under it
     */
    public boolean isVersionManagerOfVi2kHost(String url) {
        try {
            // getHost() is null for a relative or host-less URI such as "versions.json". That case
            // answers false below.
            String host = new URI(url).getHost();
            return host != null && (host.equals(VersionConstant.VI2K_HOST) || host.endsWith("." + VersionConstant.VI2K_HOST));
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
