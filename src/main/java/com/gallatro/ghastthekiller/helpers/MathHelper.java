/*
 * Compares two doubles after cutting both down to a given number of decimal places, e.g. 0.1609
 * and 0.1601 at 3 places both become 160, so the result is true.
 */
package com.gallatro.ghastthekiller.helpers;

import org.bukkit.util.NumberConversions;

public class MathHelper {
    public static boolean isDecimalPlaceGreaterThan(double number, int decimalPlace, double compare) {
        int multiplier = (int) Math.pow(10, decimalPlace);
        return NumberConversions.floor(number * multiplier) >= NumberConversions.floor(compare * multiplier);
    }
}
