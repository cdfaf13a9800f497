/*
 * Formats a BigDecimal through its double value with one shared, lazily created "0.0" pattern, so
 * 3.14 gives "3.1" and 7 gives "7.0".
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public abstract class NumberFormatUtils {
    public static DecimalFormat formatter = null;
    public static String formatOneDecimal(BigDecimal decimal){
        if (formatter == null) {
            formatter = new DecimalFormat("0.0");
        }
        return formatter.format(decimal.doubleValue());
    }
}
