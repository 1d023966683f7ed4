/*
 * Runs je-checkskversion against an HTTPS version server that serves the JSON given to
 * serveVersions, and checks the message each requested version gets.
 */
package com.gallatro.ghastthekiller.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;

import java.util.List;

import org.junit.jupiter.api.Test;

/** je-checkskversion against the version manager stand-in. */
class CheckJEVersionTest extends PluginTest {
    /**
     * One skript entry with minimum 1.1.0; its releases are listed out of order, so the latest,
     * 1.2.0, has to be found by comparing versions rather than by position.
     */
    private static final String JUMP_ESCAPE = "{\"skripts\": {\"jump_escape\": {\"minimumVersion\": \"1.1.0\","
            + " \"updateWarning\": \"Update JE Skript!\", \"releases\": [{\"version\": \"1.0.0\"}, {\"version\": \"1.2.0\"}, {\"version\": \"1.1.0\"}]}}}";

    @Test
    void answersByTheVersionAsked() throws Exception {
        serveVersions(JUMP_ESCAPE);
        startEnabled("Steve");

        // A version below the minimum gets the must-update line plus a console command to disable
        // the skript, a command the test server does not know.
        run("je-checkskversion 1.0.0");
        assertTrue(shown("[console] You must update JE Skript to keep using it!"));
        assertTrue(shown("[console] Unknown command: skript disable jump_escape"));

        // A version at the minimum but below the latest gets the configured warning.
        run("@Steve je-checkskversion 1.1.0");
        assertTrue(shown("[Steve] Update JE Skript!"));

        int before = server.getOutput().size();
        run("@Steve je-checkskversion 1.2.0");
        run("@Steve je-checkskversion");
        // For the latest version and for a missing argument, only the usage line reaches Steve.
        assertEquals(List.of("[Steve] /je-checkskversion <version>"), server.getOutput().subList(before, server.getOutput().size())
                .stream().filter(line -> line.startsWith("[Steve]")).toList());
    }

    @Test
    void preReleasesAndEachVersionPartCount() throws Exception {
        serveVersions(JUMP_ESCAPE);
        startEnabled("Steve");
        // a beta of the minimum version; a two-digit part below the latest 1.2.0; a beta of the latest
        for (String version : List.of("1.1.0-beta", "1.1.10", "1.2.0-beta")) {
            run("@Steve je-checkskversion " + version);
        }
        // A pre-release ranks below its release, so 1.1.0-beta falls under the minimum; 1.1.10 is
        // compared part by part and so stays under 1.2.0, getting only the warning.
        assertEquals(List.of("[Steve] You must update JE Skript to keep using it!", "[Steve] Update JE Skript!", "[Steve] Update JE Skript!"),
                server.getOutput().stream().filter(line -> line.startsWith("[Steve] You must") || line.startsWith("[Steve] Update")).toList());
    }

    @Test
    void unknownSkriptFailsTheCheck() throws Exception {
        // With no entry under skripts, the check fails and reports the failure message.
        serveVersions("{\"skripts\": {}}");
        startEnabled("Steve");
        run("je-checkskversion 1.0.0");
        assertTrue(shown("[console] Failed to check the latest version of JE Skript!"));
    }
}
