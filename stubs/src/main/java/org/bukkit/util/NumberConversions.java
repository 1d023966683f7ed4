// Stand-in for Paper's org.bukkit.util.NumberConversions: the conversions the plug-in calls.
package org.bukkit.util;

public final class NumberConversions {
    private NumberConversions() {
    }

    public static int floor(double number) {
        return (int) Math.floor(number);
    }
}
