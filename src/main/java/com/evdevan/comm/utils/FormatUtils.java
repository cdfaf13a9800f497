package com.evdevan.comm.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number texts for amounts (half-up rounding).
 */
public class FormatUtils {

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Two decimals, e.g. 12.345 gives "12.35". */
    public static String keep2Int2AfterPoint(double value) {
        return format("0.00", value);
    }

    public static String keep2Int2AfterPoint(float value) {
        return keep2Int2AfterPoint((double) value);
    }

    /** Two decimals, e.g. 1.5 gives "1.50". */
    public static String keep2AfterPoint(float value) {
        return format("0.00", value);
    }

    /** Whole number, for values of three or more integer digits, e.g. 250.6 gives "251". */
    public static String keep3Integer(double value) {
        return format("0", value);
    }

    /** Integer digits with two decimals, e.g. 250.456 gives "250.46". */
    public static String keep3Integer2dec(double value) {
        return format("0.00", value);
    }

    /** Three decimals, e.g. 1.5 gives "1.500". */
    public static String keep3AfterPoint(float value) {
        return format("0.000", value);
    }
}
