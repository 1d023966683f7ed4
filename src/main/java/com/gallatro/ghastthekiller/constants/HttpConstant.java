/*
 * Lists the HTTP status codes accepted as success: 200 and 201.
 */
package com.gallatro.ghastthekiller.constants;

public class HttpConstant {

    public static final Integer[] VI2K_SUCCESS_CODES = new Integer[]{200, 201};

}
