/*
 * Drives je-updatestkboard and je-setstkboardstate against Steve's UUID and checks the scoreboard
 * objective named ghastthekiller. A board has to be built by an update before its state can be
 * changed, so every test that moves the board starts with an update. Commands are sent both by the
 * console and by a player, and the error messages are checked.
 */
package com.gallatro.ghastthekiller.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The status board and its display state. */
class BoardTest extends PluginTest {
    private Player steve;
    private String uuid;

    @BeforeEach
    void startWithSteve() throws Exception {
        // Alex is online so that player-name completion has a second name to filter out.
        startEnabled("Steve", "Alex");
        steve = player("Steve");
        uuid = steve.getUniqueId().toString();
    }

    @Test
    void updateBoardBuildsTheSidebarThenUpdatesIt() {
        // The arguments are uuid, goals, maxGoals, wins, maxWins and enemies, so 3 10 1 5 4
        // renders as Goal 3 / 10, Win 1 / 5 and Enemy 4 on the second to fourth lines of the body.
        run("@Steve je-updatestkboard " + uuid + " 3 10 1 5 4");
        Scoreboard board = steve.getScoreboard();
        assertEquals(DisplaySlot.SIDEBAR, board.getObjective("ghastthekiller").getDisplaySlot());
        assertEquals(List.of("-- Status Board --", " ", "\u00bb Goal: 3 / 10", "\u00bb Win: 1 / 5", "\u00bb Enemy: 4", " "),
                board.sidebarLines());

        run("@Steve je-updatestkboard " + uuid + " 4 10 2 5 7");
        // A second update reuses the same scoreboard and rewrites only the three value lines at
        // indexes 2 to 4.
        assertSame(board, steve.getScoreboard());
        assertEquals(List.of("\u00bb Goal: 4 / 10", "\u00bb Win: 2 / 5", "\u00bb Enemy: 7"), board.sidebarLines().subList(2, 5));
        // The server also records sidebar lines as output, tagged with the player and the word
        // sidebar.
        assertTrue(shown("[Steve sidebar] \u00bb Enemy: 7"));
    }

    @Test
    void creatorLinesUnlessHidden() {
        // The settings singleton is changed after enabling, and the next update reads it, adding
        // two lines after the first six.
        GhastTheKillerSettings.getInstance().setHidePluginCreator(false);
        run("@Steve je-updatestkboard " + uuid + " 3 10 1 5 4");
        assertEquals(List.of("Plugin dev by", "@exampledev"), steve.getScoreboard().sidebarLines().subList(6, 8));
    }

    @Test
    void updateBoardMistakes() {
        // Five values instead of six produce the count message followed by the usage line.
        run("@Steve je-updatestkboard " + uuid + " 3 10 1 5");
        assertTrue(shown("[Steve] You must provide 6 arguments"));
        assertTrue(shown("[Steve] /je-updatestkboard <uuid> <goals> <maxGoals> <wins> <maxWins> <enemies>"));
        run("@Steve je-updatestkboard " + uuid + " three 10 1 5 4");
        assertTrue(shown("[Steve] You must provide valid argument(s)"));
        run("@Steve je-updatestkboard " + UUID.randomUUID() + " 3 10 1 5 4");
        assertTrue(shown("[Steve] You must provide valid player name"));
        // Sent by the console, even a valid update leaves Steve's board without the objective.
        run("je-updatestkboard " + uuid + " 3 10 1 5 4");
        assertNull(steve.getScoreboard().getObjective("ghastthekiller"));
    }

    @Test
    void setBoardStateMovesOrHidesTheBoard() {
        run("@Steve je-updatestkboard " + uuid + " 3 10 1 5 4");
        Objective objective = steve.getScoreboard().getObjective("ghastthekiller");
        // State 1 moves the objective to the player list, 2 below the name and 0 back to the
        // sidebar, while 3 removes it; the console and a player may both send these.
        run("je-setstkboardstate 1 " + uuid);
        assertEquals(DisplaySlot.PLAYER_LIST, objective.getDisplaySlot());
        run("@Steve je-setstkboardstate 2 " + uuid);
        assertEquals(DisplaySlot.BELOW_NAME, objective.getDisplaySlot());
        run("je-setstkboardstate 0 " + uuid);
        assertEquals(DisplaySlot.SIDEBAR, objective.getDisplaySlot());
        run("je-setstkboardstate 3 " + uuid);
        assertNull(steve.getScoreboard().getObjective("ghastthekiller"));
    }

    @Test
    void setBoardStateMistakes() {
        run("je-setstkboardstate 1");
        assertTrue(shown("[console] You must provide 2 arguments"));
        run("je-setstkboardstate one " + uuid);
        run("je-setstkboardstate 1 not-a-uuid");
        // A state that is not a number and a UUID that cannot be parsed give the same exact line,
        // so it is counted twice.
        assertEquals(2, server.getOutput().stream().filter("[console] You must provide valid argument(s)"::equals).count());
        run("je-setstkboardstate 1 " + UUID.randomUUID());
        assertTrue(shown("[console] You must provide valid player name"));
    }

    @Test
    void tabCompletesStatesThenPlayers() {
        // The first argument completes to the four states, filtered by the prefix typed; the
        // second completes to online player names by prefix.
        assertEquals(List.of("0", "1", "2", "3"), server.tabComplete(steve, "je-setstkboardstate "));
        assertEquals(List.of("2"), server.tabComplete(steve, "je-setstkboardstate 2"));
        assertEquals(List.of("Alex"), server.tabComplete(steve, "je-setstkboardstate 2 A"));
    }
}
