/*
 * Formats trade numbers held as strings. Rounding paths go through formatDouble, which returns a
 * fixed zero string or uses a DecimalFormat from a cache shared per decimal count and grouping
 * flag; the cut methods truncate text instead of rounding. decimalPlaces picks how many decimals a
 * price gets from its market, type and value, and formatPrice and formatPriceCut feed that count
 * into the rounding and the truncating path respectively.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 数字格式化工具类
 */

public abstract class TradeNumberFormatUtils {

    /**
     * Keyed as decimals_grouping, e.g. "2_true"; filled by getDecimalFormat and never emptied, so
     * each DecimalFormat instance is shared by every caller with the same key.
     */
    public static final Map<String, DecimalFormat> formatCache = new HashMap<>();


    /**
     * 格式化为有分组的string
     */
    public static String formatGrouped(String price) {
        // Empty input skips splitting and is formatted whole. With a dot, only the integer part is
        // rounded and grouped and the fraction is appended as typed: "1234567.891" gives
        // "1,234,567" plus ".891" under a comma-grouping locale.
        if (TextUtils.isEmpty(price)) {
        } else if (price.contains(".")) {
            int index = price.indexOf(".");
            String s1 = price.substring(0, index);
            String s2 = price.substring(index, price.length());
            return formatNumber(s1, 0, true).concat(s2);
        }
        return formatNumber(price, 0, true);
    }

    /**
     * 截取小数点后几位
     */
    public static String cutDecimal(String value, int pre) {
        // Truncates, never rounds: ("3.14159", 2) gives "3.14" and ("3.1", 3) pads to "3.100".
        // Text without a dot is returned unchanged, and an empty string throws on substring, is
        // logged and becomes "0".
        if (value == null)return "0";
        try {
            if(value.substring(0,1).equals(".")){
                value = "0" + value;
            }
            int i = value.indexOf(".");
            if (i < 0) {
                return value;
            }
            if (value.length() - 1 - i >= pre) {
                return value.substring(0, i + pre + 1);
            } else {
                int num = pre - (value.length() - 1 - i);
                for (int j = 0; j < num; j++) {
                    value += "0";
                }
                return value;
            }
        } catch (Exception e) {
            AppLogger.error("cutDecimal value=" + value + ",pre=" + pre, e);
        }
        return "0";
    }

    /**
     * Unlike cutDecimal, yields exactly pre decimals and no signed zero: pre 0 defers to
     * integerPart, a value parsing to zero gives "0." plus pre zeros, "12" with pre 2 becomes
     * "12.00", and a truncation that parses to zero, such as "-0.004" at 2, returns "0.00". Any
     * exception is logged and yields the same zero string.
     */
    public static String cutDecimalByCustom(String value, int pre) {
        if (pre == 0) {
            return integerPart(value);
        }

        int k = 0;
        double doubleValue = NumberUtils.toDouble(value);
        if (doubleValue == 0) {
            String result = "0.";
            for (int j = 0; j < pre; j++) {
                result = result.concat("0");
            }
            return result;
        }

        try {
            if (value.charAt(0) == '.') {
                value = "0" + value;
            }

            // Turns "-.5" into "-0.5" so the dot index and later parsing see a leading digit.
            if (value.length() >= 2 && value.substring(0, 2).equals("-.")) {
                StringBuilder builder = new StringBuilder(value);
                builder.insert(1, "0");
                value = builder.toString();
            }

            int i = value.indexOf(".");
            if (i < 0) {
                value += ".";
                for (int j = 0; j < pre; j++) {
                    value += "0";
                }
                return value;
            }
            if (value.length() - 1 - i >= pre) {
                String v = value.substring(0, i + pre + 1);
                double cv = NumberUtils.toDouble(v);
                if (cv == 0){
                    String result = "0.";
                    for (int j = k; j < pre; j++) {
                        result = result.concat("0");
                    }
                    return result;
                }
                return v;
            } else {
                int num = pre - (value.length() - 1 - i);
                for (int j = 0; j < num; j++) {
                    value += "0";
                }
                return value;
            }
        } catch (Exception e) {
            AppLogger.error("cutDecimalByCustom value=" + value + ",pre=" + pre, e);
        }
        String result = "0.";
        for (int j = k; j < pre; j++) {
            result = result.concat("0");
        }
        return result;
    }

    /**
     * Null or empty input becomes "", then plus signs, commas and spaces are stripped so already
     * formatted text can be reprocessed: "+1,234.5678" with pre 2 becomes "1234.5678", then
     * "1234.56", then "1,234.56" when grouping. On an exception the cleaned, uncut value is
     * returned.
     */
    public static String cutDecimalAndGroup(String value, int pre, boolean userGroup) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            value = value.replace("+", "");
            value = value.replace(",", "");
            value = value.replace(" ", "");

            String strValue = cutDecimalByCustom(value, pre);
            if (userGroup) {
                if (strValue.contains(".")) {
                    int index = strValue.indexOf(".");
                    String s1 = strValue.substring(0, index);
                    String s2 = strValue.substring(index, strValue.length());
                    return formatNumber(s1, 0, true).concat(s2);
                } else {
                    return formatNumber(strValue, 0, true);
                }
            } else {
                return strValue;
            }
        } catch (Exception e) {
            AppLogger.error("cutDecimalByCustom value=" + value + ",pre" + pre + ",userGroup=" + userGroup, e);
        }
        return value;
    }

    /**
     * Truncating counterpart of formatPrice: decimals come from decimalPlaces for the same market,
     * type and price.
     */
    public static String formatPriceCut(String price, boolean userGroup, String market, String type) {
        return cutDecimalAndGroup(price, decimalPlaces(market, type, price),userGroup);
    }

    /**
     * 四舍五入
     */
    public static String formatNumber(String value, int pre, boolean userGroup) {
        double d = NumberUtils.toDouble(value);
        return formatDouble(d, pre, userGroup);
    }

    public static String formatPrice(String value, boolean userGroup, String market, String type) {
        double d = NumberUtils.toDouble(value);
        return formatDouble(d, decimalPlaces(market, type, value), userGroup);
    }

    /**
     * 四舍五入
     */
    public static String formatDouble(double value, int pre, boolean userGroup) {
        // -0.0 equals 0 but prints with a minus sign, so negative zero skips this table and
        // DecimalFormat renders it with the sign kept, e.g. "-0.00" at pre 2. The table covers pre
        // 0 to 3, 5 and 6; any other pre, including 4, yields "0.0000".
        if (value == 0 && !String.valueOf(value).contains("-")) {
            if (pre == 0) {
                return "0";
            } else if (pre == 1) {
                return "0.0";
            } else if (pre == 2) {
                return "0.00";
            } else if (pre == 3) {
                return "0.000";
            } else if (pre == 5) {
                return "0.00000";
            } else if (pre == 6) {
                return "0.000000";
            } else {
                return "0.0000";
            }
        } else {
            DecimalFormat decimalFormat = getDecimalFormat(pre, userGroup);
            if (userGroup) {
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
            }
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(value);
        }
    }

    /**
     * 获取数字小数点后位数
     */
    public static int decimalPlaces(String market, String type, String value) {
        if (value == null)return 0;
        float floatValue = NumberUtils.toFloat(value);
        //港股情况
        if (BrokerTradeConfig.marketHk.equals(market) || MarketConstants.hkAlt.equals(market)) {
            // Hong Kong prices of 100 or more get 2 decimals; anything lower, including negatives,
            // gets 3.
            if (floatValue >= 100) {
                return 2;
            } else {
                return 3;
            }
        } else if (MarketCodeUtils.isUsMarket(market)) {
            //美股期权市场或类型为"P"时固定2位小数
            if (TextUtils.equals(market, BrokerTradeConfig.marketUsaOption) || "P".equalsIgnoreCase(type)) {
                return 2;
            } else {
                if (Math.abs(floatValue) < 1) {
                    // Within this branch floatValue is always below 1, so only zero separates the
                    // cases: zero gets 2 decimals, any other value under 1 in magnitude gets 4.
                    if (floatValue < 1 && floatValue != 0) {
                        return 4;
                    } else {
                        return 2;
                    }
                } else if (Math.abs(floatValue) >= 1 && Math.abs(floatValue) < 1000) {
                    return 3;
                } else {
                    return 2;
                }
            }

        } else if (!BrokerTradeConfig.marketHgt.equals(market) && !BrokerTradeConfig.marketSgt.equals(market)) {
            //通用的处理方式
            int pre = 0;

            // Counts decimals after stripping trailing zeros, then clamps to 2..6: "12.3400" gives
            // 2, "0.1234567" gives 7 capped to 6, and text with no dot stays at 0.
            if (value.contains(".")) {
                String removeSuffixValue = value.replaceAll("0+$", "");
                int dotIr = removeSuffixValue.indexOf(".");
                int minPre = 2;
                pre = Math.max(removeSuffixValue.length() - dotIr - 1, minPre);

            }
            int maxPre = 6;
            return Math.min(pre, maxPre);
        } else {
            //沪股通/深股通: 类型为"J"时显示3位小数, 否则2位
            if ("J".equals(type)) {
                return 3;
            } else {
                return 2;
            }
        }
    }

    /**
     * Builds a pattern of "0" plus pre zeros after a dot, e.g. pre 3 gives "0.000"; pre 0 or below
     * gives "0". The result is cached under the key so later calls reuse the same instance.
     */
    public static DecimalFormat getDecimalFormat(int pre, boolean userGrouped) {
        String key = pre + "_" + userGrouped;
        DecimalFormat format = formatCache.get(key);
        if (format == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("0");
            if (pre > 0) {
                sb.append(".");
                for (int j = 0; j < pre; j++) {
                    sb.append("0");
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

            if (userGrouped) {
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
            }

            formatCache.put(key,decimalFormat);
            return decimalFormat;
        }
        return format;
    }

    /**
     * 交易费格式化
     * 数值为0时不保留小数, >=0.01保留2位小数, <0.000001保留6位小数,
     * 其余按小数余数字符串长度取位数, 最多6位
     */
    public static String formatTradeFee(String source, boolean userGroup) {
        // Precision starts from the string length of the fractional remainder, or 2 if source does
        // not parse as a BigDecimal, then value ranges override it: 0 gives 0 decimals, 0.01 and
        // above gives 2, and anything below 0.000001, negatives included, gives 6. Only values
        // from 0.000001 up to 0.01 keep the remainder-based figure, capped at 6.
        int pre = 0;
        try {
            BigDecimal bigDecimal = new BigDecimal(source);
            BigDecimal remainder = bigDecimal.remainder(BigDecimal.ONE);
            pre = remainder.toString().length();
        } catch (Exception e) {
            AppLogger.error("getDecimalTradeFee value=" + source + ",group=" + userGroup, e);
            pre = 2;
        }
        double value = NumberUtils.toDouble(source);
        if (value == 0) {
            pre = 0;
        } else if (value >= 0.01) {
            pre = 2;
        } else if (value < 0.000001) {
            pre = 6;
        }
        int precision = Math.min(pre, 6);
        return formatNumber(source, precision, userGroup);
    }

    /**
     * 实现最多6位小数 去掉小数点后尾部的0
     */
    public static String trimTrailingZeros(String numString, boolean userGroup) {
        if (numString == null || numString.trim().isEmpty()) {
            return "--";
        }
        try {
            // Unparseable text gives "--" like blank input. Example: "1.2345678" rounds to
            // "1.234568", "1.50" becomes "1.5", and "100" strips to scale -2, after which
            // setScale(2) gives "100.00".
            BigDecimal bd = new BigDecimal(numString);

            // 限制小数位数为6
            if (bd.scale() > 6) {
                bd = bd.setScale(6, RoundingMode.HALF_UP);
            }
            // 去除尾部的0
            bd = bd.stripTrailingZeros();

            // 整数时补足2位小数
            if (bd.scale() <= 0) {
                bd = bd.setScale(2);
            }
            return bd.toPlainString();
        } catch (Exception e) {
            return "--";
        }
    }


    /**
     * 获取整数部分
     */
    public static String integerPart(String value) {
        // Truncates toward zero by taking the text before the dot: "12.9" gives "12", "-3.7" gives
        // "-3", and ".5" or "-.5" gives "0". A value parsing to zero returns "0" before charAt is
        // reached.
        double doubleValue = NumberUtils.toDouble(value);
        if (doubleValue == 0) {
            return "0";
        }
        if (value.charAt(0) == '.') {
            value = "0" + value;
        }
        if (value.startsWith("-.")) {
            return "0";
        }
        String integer = null;
        int index = value.indexOf(".");
        if (index > 0) {
            integer = value.substring(0, index);
        } else {
            integer = value;
        }
        return integer;
    }
}
