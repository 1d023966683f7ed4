/*
 * Checks how enabling the plug-in reacts to the release list served for its update check. Each
 * test serves one release, or none, then enables, and looks for console lines, chat lines and
 * whether the plug-in stays enabled. The running version must be at least 1.0.3 (reported
 * up-to-date) and below 1.0.4 (reported outdated), so a minimum of 1.0.4 forces the disable path.
 */
package com.gallatro.ghastthekiller.managers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The version gate of onEnable against the version manager stand-in. */
class VersionGateTest extends PluginTest {

    @BeforeEach
    void opAndPlayer() {
        // Two players join, but only Steve is made an operator, so the link test can tell an op's
        // message apart from a plain player's.
        start("Steve", "Alex");
        player("Steve").setOp(true);
    }

    private void serveRelease(String version, String minRequiredVersion) throws Exception {
        // The JSON holds one release under plugins.ghastthekiller, with a fixed URL and warning
        // text so the assertions can match them word for word.
        serveVersions("{\"plugins\": {\"ghastthekiller\": [{\"version\": \"" + version + "\", \"url\": \"https://downloads.test/gtk.jar\","
                + " \"minRequiredVersion\": \"" + minRequiredVersion + "\", \"updateWarningMessage\": \"Please update\"}]}}");
    }

    @Test
    void upToDateGoesOn() throws Exception {
        serveRelease("1.0.3", "1.0.0");
        enable();
        assertTrue(shown("[INFO] [GhastTheKiller] GhastTheKillerPlugin is up-to-date!"));
        assertTrue(plugin.isEnabled());
    }

    @Test
    void newerVersionTellsOpsTheDownloadLink() throws Exception {
        serveRelease("1.0.4", "1.0.0");
        enable();
        assertTrue(shown("[INFO] [GhastTheKiller] GhastTheKillerPlugin is outdated! Please update to version 1.0.4"));
        assertTrue(shown("[INFO] [GhastTheKiller] Download: https://downloads.test/gtk.jar"));
        assertTrue(server.getOutput().stream().anyMatch(line -> line.startsWith("[Steve] GhastTheKillerPlugin has a new version 1.0.4!")
                && line.contains("https://downloads.test/gtk.jar")));
        // Alex is not an operator, so no line sent to him may appear at all.
        assertFalse(server.getOutput().stream().anyMatch(line -> line.startsWith("[Alex]")));
        assertTrue(plugin.isEnabled());
    }

    @Test
    void requiredUpdateDisablesThePlugin() throws Exception {
        serveRelease("1.0.5", "1.0.4");
        enable();
        assertTrue(shown("[Steve] GhastTheKillerPlugin is disabled because it is outdated with minimum required version 1.0.4!"
                + " You must update to version 1.0.5!"));
        assertFalse(plugin.isEnabled());
        // The command stays declared but has no executor, so dispatching je-boss now answers as an
        // unknown command.
        assertTrue(plugin.getCommand("je-boss").getExecutor() == null);
    }

    @Test
    void noAnswerGoesOn() throws Exception {
        // No serveRelease call here, so the update check is expected to fail and the plug-in must
        // still come up.
        enable();
        assertTrue(server.getOutput().stream().anyMatch(line -> line.startsWith("[INFO] [GhastTheKiller] We cannot check for update.")));
        assertTrue(plugin.isEnabled());
    }
}
