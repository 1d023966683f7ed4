/*
 * Returns the current Unix time in whole seconds, truncated to an int.
 */
package com.gallatro.ghastthekiller.helpers;

public class TimeHelper {
    public static final Integer getUnixTimestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
