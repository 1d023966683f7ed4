/*
 * Fixes the block-coordinate limits of the play area, floor heights, random offsets and a smaller
 * challenge arena inside it.
 */
package com.gallatro.ghastthekiller.constants;

public class LocationConstant {

    /**
     * X values are negative, so MAX_X (-262) is the larger bound; the area spans 41 blocks on X,
     * 373 on Y and 39 on Z.
     */
    public static final int MAX_X = -262;
    public static final int MIN_X = -303;
    public static final int MAX_Y = 307;
    public static final int MIN_Y = -66;
    public static final int MAX_Z = 261;
    public static final int MIN_Z = 222;

    public static final int MIN_FLOOR_Y = -51;
    public static final int MAX_FLOOR_Y = 303;
    public static final int FLUCTUATION_Y = 11;

    public static final int FLUCTUATION_XZ = 25;

    //FOR THE VI CHALLENGE ARENA MAP
    public static final int VI_CHALLENGE_MIN_X = -292;
    public static final int VI_CHALLENGE_MAX_X = -273;
    public static final int VI_CHALLENGE_MIN_Z = 232;
    public static final int VI_CHALLENGE_MAX_Z = 251;
    public static final double VI_CHALLENGE_BOUNDING_BOX_OFFSET_XZ = 0.7;
    public static final double VI_CHALLENGE_BOUNDING_BOX_OFFSET_MAX_Y = 2.0;
    public static final double VI_CHALLENGE_BOUNDING_BOX_OFFSET_MIN_Y = 0;

    public static final double COLLISION_DISTANCE =  0.1;

}
