package com.evdevan.comm.utils;

/**
 * Byte helpers of the socket frames (big-endian).
 */
public class NumberUtil {

    /** The low len bytes of value, most significant first. */
    public static byte[] intToByteArray(int value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[len - 1 - i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }

    /** The string in len bytes from start, in the charset, up to the first zero byte. */
    public static String byteToString(byte[] b, int start, int len, String charset) {
        return com.velverio.market.module.markets.teletext.utils.TeletextUtil.byteToString(b, start, len, charset);
    }

    /** Copies all of src into dest from the offset. */
    public static void arrayCopy(byte[] src, byte[] dest, int offset) {
        System.arraycopy(src, 0, dest, offset, src.length);
    }

    /** src in a new array of len bytes: cut to len, or zero-filled after its end. */
    public static byte[] fillBytesByZero(byte[] src, int len) {
        byte[] bytes = new byte[len];
        System.arraycopy(src, 0, bytes, 0, Math.min(src.length, len));
        return bytes;
    }

    /** The len bytes from offset as an unsigned big-endian number. */
    public static int byteArrayToInt(byte[] bytes, int offset, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    /** The 2-byte big-endian value at offset. */
    public static int byteArrayToChar(byte[] bytes, int offset) {
        return byteArrayToInt(bytes, offset, 2);
    }

    /** value as a number in the given radix, or def when it is not one. */
    public static int getInt(String value, int def, int radix) {
        try {
            return Integer.parseInt(value.trim(), radix);
        } catch (Exception e) {
            return def;
        }
    }

    /** len bytes of src from offset, as a new array. */
    public static byte[] byteArrayToByte(byte[] src, int offset, int len) {
        byte[] bytes = new byte[len];
        System.arraycopy(src, offset, bytes, 0, len);
        return bytes;
    }

    /**
     * The value of a chart's grid line between max (top) and min (bottom), which the grid splits
     * in thirds: line 0 is a third down from max, line 1 two thirds; rounded to two decimals.
     */
    public static String formatDouble2(double max, double min, int line) {
        double value = max - (max - min) * (line + 1) / 3;
        return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A turnover as a plain number with two decimals (no exponent), e.g. 1.2345E8 -> "123450000.00". */
    public static String formatDouble(double value) {
        return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The text as a number (thousands commas dropped), or 0 when it is empty or not a number. */
    public static double getDouble(String text) {
        return getDouble(text, 0.0);
    }

    /** The text as a number (thousands commas dropped), or def when it is empty or not a number. */
    public static double getDouble(String text, double def) {
        return StringHelper.getDouble(text == null ? null : text.replace(",", ""), def);
    }
}
