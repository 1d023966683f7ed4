/*
 * Picks a random whole number in a range that includes both of its ends.
 */
package com.gallatro.ghastthekiller.helpers;

import java.util.concurrent.ThreadLocalRandom;

public class RandomHelper {
    public static Integer randomInt(Integer min, Integer max) {
        // nextInt leaves out its upper bound, so max + 1 makes max itself reachable, for example
        // min 1 and max 3 gives 1, 2 or 3; min above max makes nextInt throw.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
