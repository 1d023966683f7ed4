/*
 * Shuffles a list in place using the JDK's default random source.
 */
package com.gallatro.ghastthekiller.utils;

import java.util.ArrayList;
import java.util.Collections;

public class ArrayUtil {
    public static <T> void shuffleArrayList(ArrayList<T> arrayList) {
        Collections.shuffle(arrayList);
    }
}
