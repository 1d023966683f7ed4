/*
 * Holds the name of the scoreboard objective used by the plugin.
 */
package com.gallatro.ghastthekiller.constants;

public class ScoreboardConstant {

    public static final String SCOREBOARD_OBJECTIVE_NAME = "ghastthekiller";

}
