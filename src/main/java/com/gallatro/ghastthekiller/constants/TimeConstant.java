/*
 * Holds message display durations as public, non-final, reassignable fields.
 */
package com.gallatro.ghastthekiller.constants;

public class TimeConstant {
    public static Integer ACTION_BAR_MESSAGE_DURATION = 3;

    public static Integer SCREEN_TEXT_MESSAGE_DURATION = 3;
}
