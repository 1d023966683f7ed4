/*
 * Sets the offsets used around a minecart: half a block on each axis for the driver check, and one
 * block on Y for the block under it.
 */
package com.gallatro.ghastthekiller.constants;

public class VehicleConstant {

    public static final double DRIVER_NEARBY_X = 0.5;
    public static final double DRIVER_NEARBY_Y = 0.5;
    public static final double DRIVER_NEARBY_Z = 0.5;
    public static final double MATERIAL_UNDER_MINECART_X = 0;
    public static final double MATERIAL_UNDER_MINECART_Y = 1;
    public static final double MATERIAL_UNDER_MINECART_Z = 0;
}
