/*
 * Turns a numeric string into a short amount label. The integer part is scaled by a unit chosen
 * from its digit count, then printed with two decimals plus a unit suffix. English settings use
 * thousand, million and billion steps with K, M and B. Other settings use ten-thousand and
 * hundred-million steps, with suffixes taken from string resources. formatAmountLocalized runs the
 * same conversion with the application's language context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

public abstract class AmountFormatter {
    /**
     * 格式化金额
     */
    public static String formatAmount(Context context, String str) {
        // Empty input and the placeholder "--" both come back as "--"; any other non-numeric
        // string makes the BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(str)) {
            return "--";
        }
        if (str.equals("--")) {
            return "--";
        }
        // toPlainString avoids exponent notation, so "1E+5" becomes "100000" before the fraction
        // is cut. Digits after the point are dropped, not rounded, so "1234.99" is treated as
        // 1234.
        String s = new BigDecimal(str + "").toPlainString();
        int i = s.indexOf('.');
        if (i > 0) {
            s = s.substring(0, i);
        }
        int length = s.length();
        // The minus sign is not counted, so -12345 has length 5, the same as 12345.
        if (s.startsWith("-")) {
            length--;
        }
        if (BaseConfig.isEn()) {
            // Example: "1234567" has 7 digits, so it divides by 1000000 to 1.234567, rounds half
            // up to 1.23 and prints "1.23M".
            if (length >= 10) {
                float newAmount = new BigDecimal(s).divide(new BigDecimal(1000000000), MathContext.DECIMAL32)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount) + "B";
            } else if (length >= 7) {
                float newAmount = new BigDecimal(s).divide(new BigDecimal(1000000), MathContext.DECIMAL32)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount) + "M";
            } else if (length >= 4) {
                float newAmount = new BigDecimal(s).divide(new BigDecimal(1000), MathContext.DECIMAL32)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount) + "K";
            } else {
                float newAmount = new BigDecimal(s)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount);
            }
        } else {
            // Example: "123456789" has 9 digits, so it divides by 100000000 to 1.234568 at
            // DECIMAL32's seven digits, rounds to 1.23 and gets the base_bilion suffix.
            if (length >= 9) {
                float newAmount = new BigDecimal(s).divide(new BigDecimal(100000000), MathContext.DECIMAL32)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount) + context.getResources().getString(R.string.base_bilion);
            } else if (length >= 5) {
                float newAmount = new BigDecimal(s).divide(new BigDecimal(10000), MathContext.DECIMAL32)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount) + context.getResources().getString(R.string.base_milion);
            } else {
                // Below the smallest step the integer part is printed as is with two zero
                // decimals, so "999" gives "999.00".
                float newAmount = new BigDecimal(s)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                return df.format(newAmount);
            }

        }
    }

    /**
     * 格式化金额
     */
    public static String formatAmountLocalized(String s) {
        return formatAmount(BaseApplication.context_language, s);
    }


}
