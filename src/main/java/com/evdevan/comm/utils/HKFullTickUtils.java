package com.evdevan.comm.utils;

/**
 * Price steps (spreads) of the HK exchange spread table, used when the spread table from the
 * server has no entry.
 */
public class HKFullTickUtils {

    /** Direction value of a step down; any other value is a step up. */
    private static final int SUB = 0;

    /** Upper bound of each price band and the step inside it. */
    private static final double[] BAND_TOP = {0.25, 0.5, 10, 20, 100, 200, 500, 1000, 2000, 5000, 9995};
    private static final double[] BAND_STEP = {0.001, 0.005, 0.01, 0.02, 0.05, 0.1, 0.2, 0.5, 1, 2, 5};

    /**
     * The step from the price in the given direction. At a band boundary a step up takes the
     * upper band's step and a step down the lower band's. The feed type is not used by the
     * table. Returns 0 for a price of 0 or less.
     */
    public static double getSpreadtype(int direction, String feedsId, double price) {
        if (price <= 0) {
            return 0;
        }
        for (int i = 0; i < BAND_TOP.length; i++) {
            boolean inBand = direction == SUB ? price <= BAND_TOP[i] + 1e-9 : price < BAND_TOP[i] - 1e-9;
            if (inBand) {
                return BAND_STEP[i];
            }
        }
        return BAND_STEP[BAND_STEP.length - 1];
    }
}
