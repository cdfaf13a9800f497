package unnamed;

import android.text.TextUtils;

/**
 * Number parsing of the trade module: texts that are no number give 0.
 */
public class NumberUtils {

    public static int toInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : (int) Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0f : Float.parseFloat(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** s, or the default when s is empty. */
    public static String orDefault(String s, String defaultValue) {
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /** The whole number in s, 0 where s is empty or not a number. */
    public static long toLong(String s) {
        return (long) toDouble(s);
    }

    /** The number in s, 0 where s is empty or not a number. */
    public static double toDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0d : Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The number written out in full (no exponent), as the order inputs show it. */
    public static String toPlainString(double d) {
        return new java.math.BigDecimal(String.valueOf(d)).toPlainString();
    }
}
