/*
 * Does decimal arithmetic on numeric strings through BigDecimal, so shown values avoid binary
 * floating-point error. Every string operation first passes its inputs through normalizeNumber,
 * which turns null, empty input and "--" into "0" and strips plus signs, commas and spaces. Any
 * parse or arithmetic failure is caught and returned as a placeholder result instead of an
 * exception. String results come from toPlainString, so no exponent notation appears.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;

public abstract class DecimalMath {
    /**
     * A null or empty array gives "--"; otherwise each entry is normalized and added, so {"1,000",
     * "--", "+2.5"} gives "1002.5". A single unparseable entry makes the whole sum "--".
     */
    public static String sumAll(String... strArr) {
        try {
            if (strArr == null || strArr.length == 0) {
                return "--";
            }
            BigDecimal bigDecimal = BigDecimal.ZERO;
            for (String string : strArr) {
                bigDecimal = bigDecimal.add(new BigDecimal(normalizeNumber(string)));
            }
            return bigDecimal.toPlainString();
        } catch (Exception e) {
            return "--";
        }
    }

    public static String multiplyStrings(String str, String str2) {
        String str3 = "--";
        try {
            return new BigDecimal(normalizeNumber(str)).multiply(new BigDecimal(normalizeNumber(str2))).toPlainString();
        } catch (Exception e) {
            return str3;
        }
    }

    public static double multiplyDoubles(double d, double d2) {
        try {
            // Going through Double.toString keeps the shortest decimal form, so 0.1 times 3 gives
            // 0.3 rather than 0.30000000000000004; NaN or infinite input fails to parse and gives
            // 0.0.
            return new BigDecimal(Double.toString(d)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public static String divideStrings(String str, String str2, int i) {
        String str3 = "0";
        try {
            str = normalizeNumber(str);
            str2 = normalizeNumber(str2);
            // A zero divisor is replaced by 1, so the result is the dividend itself. Only the
            // exact string "0" is matched here, so a divisor of "0.0" makes divide throw and the
            // result is "0".
            if (str2.equals(str3)) {
                str2 = "1";
            }
            // Scale i, rounding down, so "10" / "3" at scale 2 gives "3.33" and "-10" / "3" gives
            // "-3.33".
            return new BigDecimal(str).divide(new BigDecimal(str2), i, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            return str3;
        }
    }

    public static String subtractStrings(String str, String str2) {
        String str3 = "--";
        try {
            return new BigDecimal(normalizeNumber(str)).subtract(new BigDecimal(normalizeNumber(str2))).toPlainString();
        } catch (Exception e) {
            return str3;
        }
    }

    public static String addStrings(String str, String str2) {
        String str3 = "--";
        try {
            return new BigDecimal(normalizeNumber(str)).add(new BigDecimal(normalizeNumber(str2))).toPlainString();
        } catch (Exception e) {
            return str3;
        }
    }

    public static String normalizeNumber(String str) {
        // Null, empty and "--" become "0". Input such as " " is left empty after stripping and
        // also becomes "0", and "-1,234.5" becomes "-1234.5" because the minus sign is kept.
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, "--")) {
            str = "0";
        }
        str = str.replace("+", "").replace(",", "").replace(" ", "");
        return str.equals("") ? "0" : str;
    }

    public static String addIgnoringSign(String str, String str2) {
        String str3 = "--";
        try {
            // Every "-" is removed after normalizing, so absolute values are added: "-3" and "2"
            // give "5".
            return new BigDecimal(normalizeNumber(str).replace("-", "")).add(new BigDecimal(normalizeNumber(str2).replace("-", ""))).toPlainString();
        } catch (Exception e) {
            return str3;
        }
    }
}
