package com.gallatro.ghastthekiller.constants;

public class VehicleConstant {

    public static final double DRIVER_NEARBY_1_2_X = 0.5;
    public static final double DRIVER_NEARBY_1_2_Y = 0.5;
    public static final double DRIVER_NEARBY_1_2_Z = 0.5;
    public static final double MATERIAL_UNDER_M_X = 0;
    public static final double MATERIAL_UNDER_M_Y = 1;
    public static final double MATERIAL_UNDER_M_Z = 0;
}
