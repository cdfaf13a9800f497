package com.velverio.market.module.markets.teletext.utils;

import android.content.res.Resources;

import com.velverio.market.R;

import java.io.UnsupportedEncodingException;

/**
 * Byte helpers of the market socket frames. Numbers are big-endian, as in NumberUtil; strings
 * are fixed-width and padded with zero bytes.
 */
public final class TeletextUtil {

    private TeletextUtil() {
    }

    /** The low len bytes of value, most significant first. */
    public static byte[] intToByteArray(long value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[len - 1 - i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }

    /** Unsigned value of len bytes (at most 4) from start. */
    public static int byteArrayToInt(byte[] b, int start, int len) {
        int value = 0;
        for (int i = start; i < start + len; i++) {
            value = (value << 8) | (b[i] & 0xff);
        }
        return value;
    }

    /** Unsigned value of len bytes (at most 8) from start. */
    public static long byteArrayToLong(byte[] b, int start, int len) {
        long value = 0;
        for (int i = start; i < start + len; i++) {
            value = (value << 8) | (b[i] & 0xff);
        }
        return value;
    }

    /** Eight bytes from index as a long. */
    public static long byteToLong(byte[] b, int index) {
        return byteArrayToLong(b, index, 8);
    }

    /** One byte at index, unsigned. */
    public static char byteArrayToChar(byte[] b, int index) {
        return (char) (b[index] & 0xff);
    }

    /** Four bytes from index as an IEEE float. */
    public static float byteToFloat(byte[] b, int index) {
        return Float.intBitsToFloat(byteArrayToInt(b, index, 4));
    }

    /** Eight bytes from index as an IEEE double. */
    public static double byteArrayToDouble(byte[] b, int index) {
        return Double.longBitsToDouble(byteArrayToLong(b, index, 8));
    }

    public static byte[] doubleToByte(double value) {
        long bits = Double.doubleToLongBits(value);
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[7 - i] = (byte) (bits >>> (8 * i));
        }
        return bytes;
    }

    /** Text of len bytes from start, up to the first zero byte. */
    public static String byteToString(byte[] b, int start, int len, String charset) {
        int end = start;
        while (end < start + len && end < b.length && b[end] != 0) {
            end++;
        }
        try {
            return new String(b, start, end - start, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(b, start, end - start);
        }
    }

    /** src in a field of len bytes: padded with zeros, or cut to len. */
    public static byte[] fillBytesByZero(byte[] src, int len) {
        byte[] bytes = new byte[len];
        System.arraycopy(src, 0, bytes, 0, Math.min(src.length, len));
        return bytes;
    }

    /** A copy of b in reverse order. */
    public static byte[] reverseBytes(byte[] b) {
        byte[] reversed = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            reversed[i] = b[b.length - 1 - i];
        }
        return reversed;
    }

    /** Copies all of src into dest from the offset. */
    public static void arrayCopy(byte[] src, byte[] dest, int offset) {
        System.arraycopy(src, 0, dest, offset, src.length);
    }

    /** Fills dest with the bytes of src from start. */
    public static void subArray(byte[] src, byte[] dest, int start) {
        System.arraycopy(src, start, dest, 0, dest.length);
    }

    /**
     * The colour of a rise (index 0), a fall (1) or no change (2) under the user's colour style:
     * usage 0 shows rises red and falls green, any other usage the other way round.
     */
    public static int getStockColor(Resources resources, int usage, int index) {
        if (index == 2) {
            return resources.getColor(R.color.jyb_base_color_999);
        }
        boolean red = (index == 0) == (usage == 0);
        return resources.getColor(red ? R.color.jyb_base_color_red : R.color.jyb_base_color_green);
    }

    /** value with accuracy decimal places (none when accuracy is 0 or less), rounded half up. */
    public static String decimalFormat(String code, double value, int accuracy) {
        return new java.math.BigDecimal(String.valueOf(value))
                .setScale(Math.max(accuracy, 0), java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** As decimalFormat(String, double, int), for float prices. */
    public static String decimalFormat(String code, float value, int accuracy) {
        return decimalFormat(code, (double) value, accuracy);
    }

    /**
     * A volume with its unit: K/M/B in English (language LanguageUtil.LANGUAGE_EN), else 萬/億
     * (two decimals when isTwoDecimal, else grouped in fours).
     */
    public static String volumeFormat(double volume, int language, boolean isTwoDecimal) {
        if (language == com.evdevan.comm.utils.language.LanguageUtil.LANGUAGE_EN) {
            return com.evdevan.comm.utils.JNumber.formatBigNumKeepTwo(volume + "");
        }
        return com.evdevan.comm.utils.JNumber.volumeFormatChina(volume, isTwoDecimal);
    }

    /** The left column's volume: as volumeFormat. */
    public static String volumeFormat2(double volume, int language, boolean isTwoDecimal) {
        return volumeFormat(volume, language, isTwoDecimal);
    }

    /** Drops trailing zeros of the decimal part (and a bare point), keeping the unit: "1.50萬" gives "1.5萬". */
    public static String backPointZero(String s) {
        if (s == null || !s.contains(".")) {
            return s;
        }
        return s.replaceAll("(\\.\\d*?)0+(\\D*)$", "$1$2").replaceAll("\\.(\\D*)$", "$1");
    }

    /** An item code without its market letter ("E00700" gives "00700"). */
    public static String getStockCodeDisplayString(String code) {
        if (code != null && code.length() > 1 && Character.isLetter(code.charAt(0)) && Character.isDigit(code.charAt(1))) {
            return code.substring(1);
        }
        return code;
    }
}
