/*
 * Names the plugin's command labels, such as spawning or killing bosses, updating the board,
 * setting its state and checking the script version.
 */
package com.gallatro.ghastthekiller.constants;

public class GhastTheKillerCommandConstant {

    public static final String SPAWN_GHAST_THE_KILLER = "je-boss";

    public static final String KILL_GHAST_THE_KILLER = "je-killboss";

    public static final String KILL_ALL_GHAST_THE_KILLER = "je-killallboss";

    public static final String UPDATE_STK_BOARD = "je-updatestkboard";

    public static final String SET_STK_BOARD_STATE = "je-setstkboardstate";

    public static final String CHECK_JESKRIPT_VERSION = "je-checkskversion";

}
