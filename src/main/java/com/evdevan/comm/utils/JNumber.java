/*
 * Static helpers that turn numbers and numeric strings into display text for quotes and volumes,
 * and parse loose numeric text back into numbers. The main jobs are rounding to a fixed number of
 * decimals, adding thousands separators, and scaling large values into a unit. Under
 * BaseConfig.isEn() the units are K, M and B; otherwise they are the resource strings base_milion,
 * base_bilion and base_wan_milion. Most parsers and formatters catch their own exceptions and fall
 * back to 0, "" or "--" instead of throwing. Colour helpers read BaseConfig.IS_NIGHT_SKIN and the
 * stored "hzldfg" preference on each call. The static DecimalFormat fields are shared by every
 * caller, so their pattern is whatever was applied last.
 */
package com.evdevan.comm.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArgumentChecks;

public class JNumber {
    /**
     * Public pattern for at most two decimals with trailing zeros dropped: 1.50 is shown as "1.5"
     * and 2.00 as "2".
     */
    public static String TWODECIMALS_SEAT = "0.##";
    /**
     * Shared formatter with no fixed pattern; formatDouble and formatFloat call applyPattern on it
     * right before each format, so no caller may rely on a pattern set earlier.
     */
    private static DecimalFormat format = new DecimalFormat();
    /**
     * Fixed "#0.00" formatter used by keepTwoDecimal(double): it always prints two decimals and at
     * least one integer digit, so 0.5 becomes "0.50".
     */
    private static DecimalFormat keepTwoFormat = new DecimalFormat("#0.00");


    /**
     * Shrinks everything from the first '.' to the end to 0.6 of the text size, so "12.34" shows
     * "12" at full size and ".34" smaller; text without a dot is wrapped unchanged.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spannableStr = new SpannableString(str);
        if (str.contains(".")) {
            spannableStr.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStr;
    }

    /**
     * 根据股票市场转换单位
     **/
    public static String changeUnit(String stockCode, String source) {
        // Starts from the input so that any parse failure, which the empty catch swallows, returns
        // the source text untouched; empty or null input returns "0".
        String result = source;
        if (TextUtils.isEmpty(source)) {
            result = "0";
        } else {
            try {
                // The last character is taken as the unit and the rest as the number, so "1.5K"
                // splits into "K" and "1.5"; for "12" the "unit" is "2", which falls to the else
                // branch where the whole text is parsed.
                String unit = source.substring(source.length() - 1, source.length());
                String oldNum = source.substring(0, source.length() - 1);
                float newnum;
                if (unit.equals("K") || unit.equals("k")) {
                    // "1.5K" becomes 1500. Codes that ReportBase marks as SH or SZ go through
                    // formatValueWithUnitToA; every other code goes through formatValueWithUnit2
                    // together with its stock code.
                    newnum = Float.parseFloat(oldNum) * 1000;
                    if (ReportBase.isSH(stockCode) || ReportBase.isSZ(stockCode)) {
                        result = StockUtil.formatValueWithUnitToA(newnum);
                    } else {
                        result = StockUtil.formatValueWithUnit2(newnum, stockCode);
                    }
                } else if (unit.equals("M") || unit.equals("m")) {
                    newnum = Float.parseFloat(oldNum) * 1000000;
                    if (ReportBase.isSH(stockCode) || ReportBase.isSZ(stockCode)) {
                        result = StockUtil.formatValueWithUnitToA(newnum);
                    } else {
                        result = StockUtil.formatValueWithUnit2(newnum, stockCode);
                    }
                } else {
                    // With no K/M suffix the whole source is parsed. Dividing by alinenum, which
                    // is 1, leaves the value as it is, so both branches hand newnum to
                    // formatValueWithUnit2.
                    newnum = Float.parseFloat(source);
                    //A股净买入，净流入除以1
                    float alinenum = 1;
                    if (ReportBase.isSH(stockCode) || ReportBase.isSZ(stockCode)) {
                        alinenum = newnum / alinenum;
                    } else {
                        alinenum = newnum;
                    }
                    result = StockUtil.formatValueWithUnit2(alinenum, stockCode);//不要修改
                }

            } catch (Exception e) {
            }
        }
        return result;
    }

    //按价格区间格式化：小于10保留四位小数，10到1000保留两位小数，1000以上取整
    public static String dealWithGlobOPrice(float ask_price) {
        DecimalFormat df;
        try {
            // 9.5 gives "9.5000", 123.456 gives "123.46" and 1234.5 gives "1234", because
            // DecimalFormat rounds half-even. NaN fails all three comparisons and the method
            // returns null.
            if (ask_price < 10) {
                df = new DecimalFormat("0.0000");
                return df.format(ask_price);
            } else if (ask_price >= 10 && ask_price < 1000) {
                df = new DecimalFormat("0.00");
                return df.format(ask_price);
            } else if (ask_price >= 1000) {
                df = new DecimalFormat("0");
                return df.format(ask_price);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptTraderId(String text) {
        // Masks an identifier for display: empty or null gives "--", and text of one or two
        // characters is returned as it is.
        if (TextUtils.isEmpty(text)) {
            return "--";
        }
        if (text.length() < 3) {
            return text;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(text.charAt(0));
        // The loop runs length - 2 times, so each middle character becomes one '*': "abcd" becomes
        // "a**d" and "abc" becomes "a*c".
        for (int i = 0; i <= text.length() - 3; i++) {
            sb.append("*");
        }
        sb.append(text.charAt(text.length() - 1));

        return sb.toString();
    }

    /**
     * Pads the fraction with zeros up to needMaxLength digits and never shortens it. ("1.5", 3)
     * gives "1.500", ("7", 2) gives "7.00", and "1.2345" with 2 stays as it is because the loop
     * count is negative.
     */
    public static String fillEndZeroByLen(String str, int needMaxLength) {
        int pointIndex = str.indexOf(".");
        if (pointIndex > -1) {//有小数点
            // Counts the digits after the point: for "1.5" it is 3 - 1 - 1 = 1.
            int tempStartIndex = str.length() - pointIndex - 1;
            StringBuilder stringBuilder = new StringBuilder(str);
            for (int i = 0; i < needMaxLength - tempStartIndex; i++) {
                stringBuilder.append("0");
            }
            return stringBuilder.toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder(str);
            stringBuilder.append(".");
            for (int i = 0; i < needMaxLength; i++) {
                stringBuilder.append("0");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Left-pads the decimal text of num with zeros to size characters, so (37, 4) gives "0037";
     * text already size or longer is returned unchanged.
     */
    private static String fillLeftByZero(long num, int size) {
        String money = num + "";
        while (money.length() < size) {
            money = "0" + money;
        }
        return money;
    }


    /**
     * 过滤掉字符串中的非数字字符
     */
    public static String filterUnNumber(String str) {
        // Removes every character that is not an ASCII digit, including '.' and '-', so "-1.5"
        // becomes "15".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 除以一亿并加上亿的单位
     */
    public static String formatAddUnit100Million(String oldNum, Context context) {
        if (!TextUtils.isEmpty(oldNum)) {
            // Dividing by 10^8 always terminates, so divide without a MathContext gives an exact
            // quotient. "250000000" becomes 2.5, which keepTDecimal prints as "2.50" before the
            // base_bilion string is appended. Text that is not a number throws
            // NumberFormatException, which is not caught here; empty or null input is returned as
            // it is.
            BigDecimal bigDecimal_Financing = new BigDecimal(oldNum);
            BigDecimal bigDecimal_100Million = new BigDecimal("100000000");
            float float_Financing = bigDecimal_Financing.divide(bigDecimal_100Million).floatValue();
            return JNumber.keepTDecimal(float_Financing) + context.getString(R.string.base_bilion);
        }
        return oldNum;
    }

    public static String formatBigNumKeepTwo(String data) {
        // Delegates with pattern "0.00", so the non-English branches always show two decimals; the
        // English branch uses its own patterns.
        return getFormatBigNumKeepTwo(data, "0.00");
    }


    /**
     * 按指定格式格式化
     */
    public static String formatDouble(double num, String f) {
        try {
            // NaN returns "--". A pattern that applyPattern rejects throws
            // IllegalArgumentException, which is caught and also gives "--".
            String result = "--";
            if (Double.isNaN(num)) {
                return result;
            }
            // The shared field is reconfigured on every call, so the pattern passed in fully
            // decides the output of this call.
            format.applyPattern(f);
            result = format.format(num);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }


    /**
     * 按指定格式格式化
     */
    public static String formatFloat(float num, String f) {
        try {
            String result = "--";
            // Unlike formatDouble, infinite values are rejected here as well as NaN.
            if (Float.isNaN(num) || Float.isInfinite(num)) {
                return result;
            }
            format.applyPattern(f);
            result = format.format(num);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * 按指定格式格式化大数字
     */
    public static String formatNumberKeepDecimals(BigDecimal bigDecimal, String f) {
        try {
            // toPlainString gives getFormatBigNumKeepTwo digits without an exponent; a null
            // argument throws inside the try and returns "--".
            return getFormatBigNumKeepTwo(bigDecimal.toPlainString(), f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "--";
    }

    /**
     * 转成不带科学计数法的字符串，失败时返回默认值
     */
    public static String getALLNum(String num, String defaulet) {
        try {
            // Expands exponent notation, so "1.2E+3" becomes "1200". Empty, null or non-numeric
            // text returns the given default.
            BigDecimal bigDecimal = new BigDecimal(num);
            return bigDecimal.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaulet;
    }

    /**
     * 转换交易额，去掉单位字母，返回一个double
     */
    public static double getCJEByUnit(String float_Volume) {
        double volume = 0;
        try {
            // Units are matched with contains, in the order B, M, K: "2.5B" → 2.5e9, "1.5M" →
            // 1,500,000. A number without a unit letter is read as it is. Empty input or
            // unparseable text returns 0.
            if (!TextUtils.isEmpty(float_Volume)) {
                if (float_Volume.contains("B") || float_Volume.contains("b")) {
                    volume = Double.valueOf(float_Volume.replace("B", "").replace("b", "")) * 1000000000;
                } else if (float_Volume.contains("M") || float_Volume.contains("m")) {
                    volume = Double.valueOf(float_Volume.replace("M", "").replace("m", "")) * 1000000;
                } else if (float_Volume.contains("K") || float_Volume.contains("k")) {
                    volume = Double.valueOf(float_Volume.replace("K", "").replace("k", "")) * 1000;
                } else {
                    volume = Double.valueOf(float_Volume);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volume;
    }

    /**
     * 阿拉伯数字转换成中文数字
     */
    public static String getChineseNum(Context mcontext, int i) {
        // Values 1 to 20 map to resources base_strin_number1 to base_strin_number20; any other
        // value, including 0 and negatives, falls back to the resource for 1.
        String result;
        switch (i) {
            case 1:
                result = mcontext.getString(R.string.base_strin_number1);
                break;
            case 2:
                result = mcontext.getString(R.string.base_strin_number2);
                break;
            case 3:
                result = mcontext.getString(R.string.base_strin_number3);
                break;
            case 4:
                result = mcontext.getString(R.string.base_strin_number4);
                break;
            case 5:
                result = mcontext.getString(R.string.base_strin_number5);
                break;
            case 6:
                result = mcontext.getString(R.string.base_strin_number6);
                break;
            case 7:
                result = mcontext.getString(R.string.base_strin_number7);
                break;
            case 8:
                result = mcontext.getString(R.string.base_strin_number8);
                break;
            case 9:
                result = mcontext.getString(R.string.base_strin_number9);
                break;
            case 10:
                result = mcontext.getString(R.string.base_strin_number10);
                break;
            case 11:
                result = mcontext.getString(R.string.base_strin_number11);
                break;
            case 12:
                result = mcontext.getString(R.string.base_strin_number12);
                break;
            case 13:
                result = mcontext.getString(R.string.base_strin_number13);
                break;
            case 14:
                result = mcontext.getString(R.string.base_strin_number14);
                break;
            case 15:
                result = mcontext.getString(R.string.base_strin_number15);
                break;
            case 16:
                result = mcontext.getString(R.string.base_strin_number16);
                break;
            case 17:
                result = mcontext.getString(R.string.base_strin_number17);
                break;
            case 18:
                result = mcontext.getString(R.string.base_strin_number18);
                break;
            case 19:
                result = mcontext.getString(R.string.base_strin_number19);
                break;
            case 20:
                result = mcontext.getString(R.string.base_strin_number20);
                break;
            default:
                result = mcontext.getString(R.string.base_strin_number1);
                break;
        }
        return result;

    }

    public static int getColorByPrice(String price, Context mContext) {
        // The two default colours are used when the value is zero or the text is "--".
        return getColorByPriceResetDefaultColor(price, mContext, R.color.fundflow_kline_text_day, R.color.fundflow_kLine_text_drak);
    }

    /**
     * 获取颜色，然后把单位比如万去掉。
     */
    public static int getColorByPriceForWan(String price, Context mContext) {
        // The text first goes through StockUnitUtils.getDigitFromString, and the result is
        // coloured the same way as getColorByPrice.
        price = StockUnitUtils.INSTANCE.getDigitFromString(price);
        return getColorByPriceResetDefaultColor(price, mContext, R.color.fundflow_kline_text_day, R.color.fundflow_kLine_text_drak);
    }

    /**
     * @param defaultDayColorRid   默认白天的时候显示的颜色
     * @param defaultNightColorRid 默认黑夜的时候显示的颜色
     */
    public static int getColorByPriceResetDefaultColor(String price, Context mContext, int defaultDayColorRid, int defaultNightColorRid) {
        // Starts with the day default so that a NumberFormatException reaching the outer catch
        // still returns a colour.
        int color = mContext.getResources().getColor(defaultDayColorRid);
        try {
            // Empty or null text becomes "0.0" and is coloured as zero, so only "--" takes the
            // early return below, which picks the default for the current skin.
            if (TextUtils.isEmpty(price)) {
                price = "0.0";
            }
            if (TextUtils.isEmpty(price) || price.equals("--")) {
                color = BaseConfig.IS_NIGHT_SKIN ? mContext.getResources().getColor(defaultNightColorRid) : mContext.getResources().getColor(defaultDayColorRid);
                return color;
            }
            Double dPrice = 0d;
            try {
                // Under English a trailing M or B, in either case, is cut before parsing, so
                // "-3.2M" parses as -3.2. Other suffixes such as K are not cut; such text fails to
                // parse and keeps dPrice at 0.
                if (BaseConfig.isEn()) {
                    String last = price.substring(price.length() - 1);
                    if ("M".equalsIgnoreCase(last) || "B".equalsIgnoreCase(last)) {
                        price = price.substring(0, price.length() - 1);
                    }
                }
                // A parse failure leaves dPrice at 0, so unreadable text gets the default colour
                // instead of throwing.
                dPrice = Double.valueOf(price);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            //为0时红涨绿跌，否则绿涨红跌
            int redgreen = JPreferences.getInstance(mContext).getInt("hzldfg", 0);
            boolean isred = redgreen == 0;
            // Day and night use separate colour resources; at zero each uses the default passed in
            // for its skin. For example "1.2" with the preference at 0 in day skin gives
            // jyb_base_color_red.
            if (!BaseConfig.IS_NIGHT_SKIN) {
                if (dPrice < 0) {
                    //红涨绿跌时小于零是绿色
                    color = isred ? mContext.getResources().getColor(R.color.jyb_base_color_green) : mContext.getResources().getColor(R.color.jyb_base_color_red);
                } else if (dPrice > 0) {
                    color = isred ? mContext.getResources().getColor(R.color.jyb_base_color_red) : mContext.getResources().getColor(R.color.jyb_base_color_green);
                } else {
                    //使用传入的默认颜色
                    color = mContext.getResources().getColor(defaultDayColorRid);
                }
            } else {
                if (dPrice < 0) {
                    color = isred ? mContext.getResources().getColor(R.color.night_base_green_color) : mContext.getResources().getColor(R.color.night_base_red_color);
                } else if (dPrice > 0) {
                    color = isred ? mContext.getResources().getColor(R.color.night_base_red_color) : mContext.getResources().getColor(R.color.night_base_green_color);
                } else {
                    //使用传入的默认颜色
                    color = mContext.getResources().getColor(defaultNightColorRid);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return color;
    }


    public static String getColorByPriceString(String price, Context mContext) {
        int color = getColorByPrice(price, mContext);
        // Integer.toHexString of an opaque ARGB colour has eight hex digits, and keeping the last
        // six drops the alpha byte: 0xFFE53935 gives "ffe53935" and then "#e53935".
        String hexString = Integer.toHexString(color);
        int startIndex = hexString.length() - 6;
        return "#" + hexString.substring(startIndex, hexString.length());
    }

    public static long getDecimalZhengShu(String im) {
        try {
            BigDecimal bigDecimal = new BigDecimal(im);
            // Rounds half-up to a whole number, away from zero on ties, so "2.5" gives 3 and
            // "-2.5" gives -3. Empty, null or non-numeric text returns 0.
            return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double getDouble(String stringNum) {
        double d = 0;
        try {
            // Null, empty or non-numeric text throws inside the try, and the method returns 0.
            d = Double.parseDouble(stringNum);
        } catch (Exception e) {
        }
        return d;
    }


    public static String getEIPOThousand(long data) {
        String reLargestr;
        try {
            // Groups digits in threes, so 1234567 becomes "1,234,567"; the separator symbols come
            // from the default locale.
            reLargestr = new DecimalFormat(",##0").format(data);
        } catch (Exception e) {
            reLargestr = data + "";
        }
        return reLargestr;
    }

    /*
    * 两位数 三位加逗号
    * */
    public static String getEIPOThousandKeepTwoDecimal(double data) {
        String reLargestr;
        try {
            // Always two decimals with grouping, rounded half-even: 1234.5 becomes "1,234.50".
            reLargestr = new DecimalFormat(",##0.00").format(data);
        } catch (Exception e) {
            reLargestr = "";
        }
        return reLargestr;
    }

    public static float getFloat(String stringNum) {
        float f = 0;
        try {
            // Same lenient parse as getDouble, with float precision; failures give 0.
            f = Float.parseFloat(stringNum);
        } catch (Exception e) {
        }
        return f;
    }

    public static float getFloatRemoveThousand(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        float f = 0;
        // Commas are removed before parsing, so "1,234.5" gives 1234.5. Empty text and failed
        // parses give 0.
        text = text.replace(",", "");
        try {
            return Float.parseFloat(text);

        } catch (NumberFormatException e) {

        }
        return f;
    }

    private static String getFormatBigNumKeepTwo(String bigNum, String f) {
        // The placeholders "", null, "null" and "--" all return "--". After these checks any
        // exception returns the input text unchanged, because result starts as bigNum.
        if (TextUtils.isEmpty(bigNum) || TextUtils.equals(bigNum, "null")) {
            return "--";
        }
        if (bigNum.equals("--")) {
            return "--";
        }
        String result = bigNum;
        try {
            BigDecimal bigDecimal = new BigDecimal(bigNum + "");
            // Only the integer part of the plain text is scaled, so the fraction is dropped before
            // division; the unit is chosen from the absolute value of the full number.
            String toString = bigDecimal.toPlainString();
            //去掉小数部分
            int pointIndex = toString.indexOf('.');
            if (pointIndex > 0) {
                toString = toString.substring(0, pointIndex);
            }
            // English scaling uses 10^9 for B, 10^6 for M and 10^3 for K with pattern "#0.##", and
            // ignores f. For example "1234567.89" becomes 1234567, then 1.234567, then 1.23, then
            // "1.23M".
            if (BaseConfig.isEn()) {
                double num = Math.abs(Double.parseDouble(bigNum));
                if (num >= Math.pow(10, 9)) {
                    // DECIMAL32 rounds the quotient to 7 significant digits before setScale(2)
                    // rounds half-up again.
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(Math.pow(10, 9)), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern("#0.##");
                    result = f1.format(divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + "B";
                } else if (num >= Math.pow(10, 6)) {
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(Math.pow(10, 6)), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern("#0.##");
                    result = f1.format(divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + "M";
                } else if (num >= Math.pow(10, 3)) {
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(Math.pow(10, 3)), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern("#0.##");
                    result = f1.format(divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + "K";
                } else {
                    // Under 1000 the full value, fraction included, is printed with two decimals:
                    // "12.5" gives "12.50".
                    DecimalFormat format = new DecimalFormat();
                    format.applyPattern("0.00");
                    result = format.format(JNumber.getDouble(bigNum));
                }
            } else {
                // Other languages scale by 10^12 for base_wan_milion, 10^8 for base_bilion and
                // 10^4 for base_milion, and format with f. "123456789" with "0.00" becomes
                // 1.234568, then 1.23, then "1.23" followed by the base_bilion string.
                double num = Math.abs(Double.parseDouble(bigNum));
                if (num >= Math.pow(10, 12)) {
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(Math.pow(10, 12)), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern(f);
                    result = f1.format(divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + BaseApplication.context_language.getResources().getString(R.string.base_wan_milion);
                } else if (num >= Math.pow(10, 8)) {
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(Math.pow(10, 8)), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern(f);
                    result = f1.format(divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + BaseApplication.context_language.getResources().getString(R.string.base_bilion);
                } else if (num >= 10000) {
                    BigDecimal divide = new BigDecimal(toString).divide(new BigDecimal(10000), MathContext.DECIMAL32);
                    DecimalFormat f1 = new DecimalFormat();
                    f1.applyPattern(f);
                    // The 10^4 tier keeps three decimals before pattern f rounds again, so f alone
                    // decides how many digits appear.
                    result = f1.format(divide.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue()) + BaseApplication.context_language.getResources().getString(R.string.base_milion);
                } else {
                    DecimalFormat format = new DecimalFormat();
                    format.applyPattern(f);
                    // Under 10000 the original value, fraction included, is formatted with f:
                    // "123.456" with "0.00" gives "123.46".
                    result = format.format(JNumber.getDouble(bigNum));
                }
            }
        } catch (Exception e) {
        }
        return result;
    }


    public static int getInteger(String stringNum) {
        int i = 0;
        // Truncates toward zero by keeping the text before the point: "12.9" gives 12 and "-3.7"
        // gives -3. Empty or null text gives 0.
        if (TextUtils.isEmpty(stringNum)) {
            return i;
        }

        String integerPart = "";
        if (stringNum.contains(".")) {
            // Exponent text is expanded through BigDecimal. "1.5E1" becomes "15" and parses to 15,
            // but a plain form that keeps a fraction, such as "12.5" from "1.25E1", fails
            // Integer.parseInt and gives 0.
            if (stringNum.contains("e") || stringNum.contains("E")) {//如有科学计数法，则用BigDecimal
                try {
                    BigDecimal bigDecimal = new BigDecimal(stringNum);
                    i = Integer.parseInt(bigDecimal.toPlainString());
                } catch (Exception e) {
                }
                return i;
            }
            // For ".5" the split gives an empty first part, so the whole ".5" is parsed below,
            // fails, and gives 0.
            String[] split = stringNum.split("\\.");
            if (split != null && split.length > 0) {
                integerPart = split[0];
            }
        } else {
            if (stringNum.contains("e") || stringNum.contains("E")) {//如有科学计数法，则用BigDecimal
                try {
                    BigDecimal bigDecimal = new BigDecimal(stringNum);
                    i = Integer.parseInt(bigDecimal.toPlainString());
                } catch (Exception e) {
                }
                return i;
            }
        }
        String decimal = !TextUtils.isEmpty(integerPart) ? integerPart : stringNum;


        try {
            // Values outside the int range fail here and give 0.
            i = Integer.parseInt(decimal);
        } catch (Exception e) {
        }
        return i;
    }

    public static String getIntegerThousands(float data) {
        String reLargestr = "";
        try {
            // Pattern ",###" shows no decimals, so the value is rounded half-even: 1234.5f becomes
            // "1,234".
            reLargestr = new DecimalFormat(",###").format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reLargestr;
    }

    public static long getLong(String stringNum) {
        // Same steps as getInteger with long limits: the fraction is cut off, exponent text is
        // expanded, and anything unreadable or out of range gives 0.
        long i = 0;
        if (TextUtils.isEmpty(stringNum)) {
            return i;
        }
        String integerPart = "";
        if (stringNum.contains(".")) {
            if (stringNum.contains("e") || stringNum.contains("E")) {//如有科学计数法，则用BigDecimal
                try {
                    BigDecimal bigDecimal = new BigDecimal(stringNum);
                    i = Long.parseLong(bigDecimal.toPlainString());
                } catch (Exception e) {
                }
                return i;
            }
            String[] split = stringNum.split("\\.");
            if (split != null && split.length > 0) {
                integerPart = split[0];
            }
        } else {
            if (stringNum.contains("e") || stringNum.contains("E")) {//如有科学计数法，则用BigDecimal
                try {
                    BigDecimal bigDecimal = new BigDecimal(stringNum);
                    i = Long.parseLong(bigDecimal.toPlainString());
                } catch (Exception e) {
                }
                return i;
            }
        }
        String decimal = !TextUtils.isEmpty(integerPart) ? integerPart : stringNum;
        try {
            i = Long.parseLong(decimal);
        } catch (Exception e) {
        }
        return i;
    }

    public static String getMoneyRemoveUnit(String moeny_supply) {
        String moeny = null;
        try {
            // The BASE_MILION unit is checked before BASE_BILION. A value with BASE_MILION is
            // rounded to a whole number and one with BASE_BILION keeps two decimals, and in both
            // cases the unit is put back after the number.
            if (moeny_supply.contains(LanguageTransferUtils.getInstance().BASE_MILION)) {
                // The unit is replaced with a space and trim removes it. If the remaining text is
                // not a number, the catch returns this unit-less text; null input throws
                // NullPointerException, which is not caught here.
                moeny = moeny_supply.replace(LanguageTransferUtils.getInstance().BASE_MILION, " ");
                moeny = new DecimalFormat("0").format(Float.valueOf(moeny.trim()));
                moeny = moeny + LanguageTransferUtils.getInstance().BASE_MILION;
            } else if (moeny_supply.contains(LanguageTransferUtils.getInstance().BASE_BILION)) {
                moeny = moeny_supply.replace(LanguageTransferUtils.getInstance().BASE_BILION, " ");
                moeny = new DecimalFormat("0.00").format(Float.valueOf(moeny.trim()));
                moeny = moeny + LanguageTransferUtils.getInstance().BASE_BILION;
            } else {
                moeny = moeny_supply;
            }
            return moeny;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return moeny;
    }

    public static String getPercentTwo(String str) {
        // "3.456" gives "+3.46%". Unparseable text reads as 0 and gives "0.00%", without a sign.
        String data = keepTDecimal(getFloat(str)) + "%";
        if (getFloat(str) > 0) {
            data = "+" + data;
        }
        return data;
    }

    /**
     * 把数值字符串转成百分比字符串，正数前加"+"
     */
    public static String getPriceString(String num) {
        String data = "";
        Double curr_price;
        try {
            if (!TextUtils.isEmpty(num)) {
                // The number is not rounded and is printed through Double's text form: "1.5" gives
                // "+1.5%", "0" gives "0.0%" and "-2" gives "-2.0%". Empty or non-numeric text
                // returns "".
                curr_price = Double.valueOf(num);
                if (curr_price > 0) {
                    data = "+" + curr_price + "%";
                } else if (curr_price == 0) {
                    data = curr_price + "%";
                } else {
                    data = curr_price + "%";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * 传进来带","的数值字符串,把","号去掉
     */
    public static String getRemoveThousandString(String num) {
        // Empty or null input gives "" rather than "--".
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        if (num.contains(",")) {
            num = num.replace(",", "");
        }
        return num;

    }


    public static String getRemoveZeroString(String num) {
        if (TextUtils.isEmpty(num)) {
            return "--";
        }
        // indexOf > 0 requires a digit before the point, so ".0" is returned unchanged.
        if (num.indexOf(".") > 0) {
            // Only an all-zero fraction is removed: "12.0" → "12", while "12.50" stays.
            if (num.substring(num.indexOf(".") + 1).matches("0+")) {

                //小数部分全为零，去掉小数点
                num = num.substring(0, num.indexOf("."));

            }
        }
        return num;
    }

    public static String getThousand(String data) {
        String reLargestr;
        try {
            // Only whole numbers get grouping. "12.5" fails Long.parseLong and comes back exactly
            // as given.
            long name = Long.parseLong(data);
            reLargestr = new DecimalFormat(",##0").format(name);
        } catch (Exception e) {
            reLargestr = String.valueOf(data);
        }
        return reLargestr;
    }

    public static String getThousand2(String data) {
        String reLargestr;
        try {
            // getLong cuts the fraction and turns unreadable text into 0, so "12345.9" gives
            // "12,345" and "abc" gives "0".
            reLargestr = new DecimalFormat(",##0").format(getLong(data));
        } catch (Exception e) {
            reLargestr = String.valueOf(data);
        }
        return reLargestr;
    }

    public static String getThousandsKeepTwoDecimal(double data) {
        String reLargestr;
        try {
            // Same output as getEIPOThousandKeepTwoDecimal: grouping plus two decimals rounded
            // half-even.
            reLargestr = new DecimalFormat(",##0.00").format(data);
        } catch (Exception e) {
            reLargestr = "";
        }
        return reLargestr;
    }

    public static int getTwoNumberCompareColor(Context mContext, Float new_price, Float curr_price) {
        // Only the sign of the comparison matters: a current price above the new price gives a
        // positive number and the rise colour, equal prices give the default colour. Null
        // arguments throw NullPointerException.
        int caculatePrice = curr_price.compareTo(new_price);
        return JNumber.getColorByPrice(caculatePrice + "", mContext);
    }


    public static String isAddJiaTag(String str) {
        // A "+" is added only when the text parses to a value above zero; "0", negative and
        // non-numeric text come back unchanged.
        if (JNumber.isPriceOverZero(str)) {
            return "+" + str;
        }
        return str;
    }

    //判断大于0
    public static boolean isPriceOverZero(String str) {
        try {
            // Unreadable text counts as not above zero.
            double result = Double.parseDouble(str);
            if (result > 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static String keepCustomDecimal(String stringNum, int i) {
        String result = stringNum;
        // The null check comes last, which is fine because "".equals(null) is false.
        if ("".equals(stringNum) || "--".equals(stringNum) || stringNum == null) {
            return "--";
        }
        try {
            // Rounds half-up to i places and returns Double's text form, so trailing zeros
            // disappear: ("1.50", 2) gives "1.5". Values of 10^7 or more print in exponent form,
            // such as "1.0E7". Bad text or a negative i gives "--".
            result = String.valueOf(new BigDecimal(stringNum).setScale(i, BigDecimal.ROUND_HALF_UP)
                    .doubleValue());// 四舍五入

        } catch (Exception e) {
            e.printStackTrace();
            result = "--";
        }
        return result;
    }


    public static double keepFiveDecimal(float f) {
        double result = 0;
        try {
            // new BigDecimal(float) uses the exact binary value of the float, so a halfway case is
            // decided by that value rather than by the decimal literal.
            result = new BigDecimal(f).setScale(5,
                    BigDecimal.ROUND_HALF_UP).doubleValue();// 四舍五入,
            // 保留五位小数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double keepFourDecimal(float f) {
        double result = 0;
        try {
            // Four-decimal version of keepFiveDecimal; the float is widened exactly and rounded
            // half-up, and failures such as NaN give 0.
            result = new BigDecimal(f).setScale(4,
                    BigDecimal.ROUND_HALF_UP).doubleValue();// 四舍五入,
            // 保留四位小数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String keepFourDecimalAll(String stringNum) {
        String result = stringNum;
        if ("".equals(stringNum) || "--".equals(stringNum) || stringNum == null) {
            return "--";
        }

        try {
            // Rounds half-up to four places and then pads with "#0.0000": "1.23456" gives "1.2346"
            // and "2" gives "2.0000". A result of zero returns the literal "0.0000".
            NumberFormat nf = new DecimalFormat("#0.0000");
            result = String.valueOf(new BigDecimal(stringNum).setScale(4,
                    BigDecimal.ROUND_HALF_UP).doubleValue());// 四舍五入,
            // 保留四位小数
            if (Double.valueOf(result) == 0) {
                return "0.0000";
            }
            result = nf.format(Double.valueOf(result));

        } catch (Exception e) {
            e.printStackTrace();
            result = "--";
        }
        return result;
    }

    public static float keepFourDecimalF(float f) {
        // Widening a float to double is exact, so this overload rounds the same value as the
        // double one.
        return keepFourDecimalF((double) f);
    }

    public static float keepFourDecimalF(double f) {
        float result = 0;
        try {
            // NaN or infinity makes the BigDecimal constructor throw, and the result stays 0.
            result = new BigDecimal(f).setScale(4,
                    BigDecimal.ROUND_HALF_UP).floatValue();// 四舍五入, 保留四位小数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保留一位小数
     */
    public static String keepOneDecimal(float data) {
        try {
            // DecimalFormat rounds half-even, so 0.25f gives "0.2" and 0.35f (slightly below .35
            // in binary) gives "0.3".
            DecimalFormat format = new DecimalFormat("#0.0");
            return format.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保留两位小数
     */
    public static String keepTDecimal(float data) {
        try {
            // Half-even rounding on the float's binary value: 2.125f, which is exact, gives
            // "2.12".
            DecimalFormat format = new DecimalFormat("#0.00");
            return format.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static double keepTDecimalDouble(double data) {
        try {
            // Rounds by formatting to two decimals and parsing the text back; if the parse fails,
            // 0 is returned.
            DecimalFormat format = new DecimalFormat("#0.00");
            String lresult = format.format(data);
            return Double.parseDouble(lresult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double keepTwoDecimal(float data) {
        double result = 0;
        try {
            // The exact binary value of the float decides the rounding: 1.005f is slightly below
            // 1.005, so it rounds to 1.0 rather than 1.01.
            result = new BigDecimal(data).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();// 四舍五入,
            // 保留两位小数
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String keepTwoDecimal(double data) {
        try {
            // Uses the shared keepTwoFormat, so the output always has two decimals, rounded
            // half-even.
            return keepTwoFormat.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保留三位小数
     */
    public static String keepTHREEDecimal(float f) {
        try {
            // Infinity returns "" before formatting; other values get three decimals rounded
            // half-even.
            if (Float.isInfinite(f)) {
                return "";
            }
            DecimalFormat format = new DecimalFormat("#0.000");
            return format.format(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String keepThreeDecimal(String stringNum) {
        String result = stringNum;
        if ("".equals(stringNum) || "--".equals(stringNum) || stringNum == null) {
            return "--";
        }

        try {
            // Like keepCustomDecimal with scale 3: "1.23456" gives "1.235" and "2.100" gives
            // "2.1".
            result = String.valueOf(new BigDecimal(stringNum).setScale(3,
                    BigDecimal.ROUND_HALF_UP).doubleValue());// 四舍五入,
            // 保留三位小数

        } catch (Exception e) {
            e.printStackTrace();
            result = "--";
        }
        return result;
    }

    public static String keepThreeDecimalAll(String stringNum) {
        String result = stringNum;
        if ("".equals(stringNum) || "--".equals(stringNum) || stringNum == null) {
            return "--";
        }
        try {
            NumberFormat nf = new DecimalFormat("#0.000");
            // Rounds half-up to three places and then pads: "1.5" gives "1.500". Zero returns the
            // literal "0.000", and bad text gives "--".
            result = new BigDecimal(stringNum).setScale(3,
                    BigDecimal.ROUND_HALF_UP).doubleValue() + "";// 四舍五入,
            // 保留三位小数
            if (Double.valueOf(result) == 0) {
                return "0.000";
            }
            result = nf.format(Double.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();
            result = "--";
        }
        return result;
    }

    public static float keepThreeDecimalF(double f) {
        float result = 0;
        try {
            // NaN or infinity throws in the BigDecimal constructor and leaves 0.
            result = new BigDecimal(f).setScale(3,
                    BigDecimal.ROUND_HALF_UP).floatValue();// 四舍五入,
            // 保留三位小数


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float keepThreeDecimalF2(double f) {
        float result = 0;
        try {
            // Rounds half-up to two decimals, not three, and returns the result as a float.
            result = new BigDecimal(f).setScale(2,
                    BigDecimal.ROUND_HALF_UP).floatValue();// 四舍五入,
            // 保留两位小数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String keepTwoDecimal(String num) {
        String result = num;
        try {
            // The text "null" is treated as a placeholder here, along with "", null and "--".
            if ("".equals(num) || "--".equals(num) || num == null || "null".equals(num)) {
                return "--";
            }
            NumberFormat nf = new DecimalFormat("#0.00");
            // English output drops trailing zeros ("1.50" gives "1.5"); other languages keep both
            // digits ("1.50"). In both cases zero is returned as "0.00".
            if (BaseConfig.isEn()) {
                nf = new DecimalFormat("#0.##");
            }
            result = new BigDecimal(num).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue() + "";// 四舍五入,
            // 保留两位小数
            if (Double.valueOf(result) == 0) {
                return "0.00";
            }
            // The value is rounded half-up first, so the format step only pads or trims zeros. Any
            // exception returns the input text unchanged.
            result = nf.format(Double.valueOf(result));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 保留两位小数
     */
    public static String keepTwoDecimal1(String floatNum) {
        try {
            // Double's text form drops trailing zeros, so "3.10" gives "3.1"; empty, null or
            // non-numeric text gives "0".
            BigDecimal bigDecimal = new BigDecimal(floatNum);
            double f1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            floatNum = f1 + "";
        } catch (Exception e) {
            e.printStackTrace();
            floatNum = "0";
        }
        return floatNum;
    }

    /**
     * 保留两位小数
     */
    public static String keepTwoDecimal2(float data) {
        try {
            // Rounds half-even to at most two decimals and drops trailing zeros: 2.5f gives "2.5".
            DecimalFormat format = new DecimalFormat("#0.##");
            return format.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static double keepTwoDecimalDouble(String stringNum) {
        double result = 0;
        try {
            // The half-up rounded value goes through floatValue before it widens to double;
            // unreadable text gives 0.
            result = new BigDecimal(stringNum).setScale(2,
                    BigDecimal.ROUND_HALF_UP).floatValue();// 四舍五入,
            // 保留两位小数
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float keepTwoDecimalF(double f) {
        float result = 0;
        try {
            // NaN or infinity throws in the BigDecimal constructor, and 0 is returned.
            result = new BigDecimal(f).setScale(2,
                    BigDecimal.ROUND_HALF_UP).floatValue();// 四舍五入,
            // 保留两位小数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保留两位小数
     */
    public static String keepTwoDecimalFloat(float f) {
        String rate = "";
        try {
            // NaN or infinity throws in the BigDecimal constructor and leaves "". Otherwise the
            // result is Double's text form, so 1.5f gives "1.5".
            rate = String.valueOf(new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());// 四舍五入,
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return rate;
    }

    /**
     * 保留两位小数，英文环境下去掉末尾的0
     */
    public static String keepTwoDecimalNumber(float mon) {
        String result = "";
        try {
            NumberFormat f = new DecimalFormat("#0.00");
            // Under English the zeros at the end are dropped (1.5 gives "1.5"); other languages
            // print "1.50". Rounding is half-even on the float value.
            if (BaseConfig.isEn()) {
                f = new DecimalFormat("#0.##");
            }
            result = f.format(mon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String keepTwoDecimalReturnStr(float data) {
        String lresult = data + "";
        try {
            // NaN or infinity makes this constructor throw, and "0" is returned instead of the
            // starting text.
            BigDecimal bigDecimal = new BigDecimal(data);
            double f1 = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();// 四舍五入
            lresult = f1 + "";
        } catch (Exception ex) {
            ex.printStackTrace();
            lresult = "0";
        }
        return lresult;
    }

    public static String keepTwoDecimalThousands(float data) {
        String reLargestr;
        try {
            // Grouping plus two decimals, half-even: 1234.567f gives "1,234.57".
            reLargestr = new DecimalFormat(",##0.00").format(data);
        } catch (Exception e) {
            e.printStackTrace();
            reLargestr = "";
        }
        return reLargestr;
    }

    public static String keepTwoFloat(String str) {
        String s = "";
        try {
            // Returns the text before the point only for values up to 100 that contain a point:
            // "42.7" gives "42", "150.2" gives "". Text without a point makes indexOf return -1;
            // substring then throws, and the catch leaves "".
            if (Float.valueOf(str) <= 100) {
                s = str.substring(0, str.indexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /***
     * 末尾补0方法
     */
    public static String keepTwoFloatWithEndFillZero(String f) {
        if (TextUtils.isEmpty(f)) {
            return f;
        }
        // Pads the fraction to at least two digits: "1.5" gives "1.50" and "3" gives "3.00".
        // Longer fractions such as "1.234" stay as they are, and "1." is unchanged because its
        // split has one part.
        if (f.contains(".")) {
            String[] split = f.split("\\.");
            if (split.length > 1) {
                if (split[1].length() == 1) {
                    f = f + "0";
                }
            }
        } else {
            f = f + ".00";
        }
        return f;
    }

    public static double maintainDigit(double dValue, double accuDValue) {
        // The scale comes from Double.toString of accuDValue with trailing zeros stripped, and is
        // never below 0: 0.01 → 2, 1.0 → 0, 1e-4 → 4.
        String sValue = String.valueOf(accuDValue);
        BigDecimal accuDecimal = new BigDecimal(sValue);
        return round(dValue, Math.max(0, accuDecimal.stripTrailingZeros().scale()));
    }

    public static double parseDouble(String strDouble) {
        try {
            // Lenient parse: null, empty or non-numeric text gives 0.
            return Double.parseDouble(strDouble);
        } catch (Exception e) {
        }
        return 0;
    }

    public static float parseFloat(String strFloat) {
        try {
            // Lenient parse as a float: null, empty or non-numeric text gives 0.
            return Float.parseFloat(strFloat);
        } catch (Exception e) {
        }
        return 0;
    }

    public static int parseInt(String strInt) {
        try {
            // Only plain integer text parses; "12.5", empty text or values outside the int range
            // give 0.
            return Integer.parseInt(strInt);
        } catch (Exception e) {
        }
        return 0;
    }

    //去掉小数点后面的内容
    public static String removeDecimals(String result) {
        // Empty or null text gives "0". Because indexOf must be above 0, ".5" is returned
        // unchanged.
        if (TextUtils.isEmpty(result)) {
            return "0";
        }
        String result_new = result;
        if (result.indexOf(".") > 0) {
            result_new = result.substring(0, result.indexOf("."));
        }
        return result_new;
    }

    public static double round(Double v, int scale) {
        // A negative scale is reported through ArgumentChecks.fail, and 0 is returned if that call
        // returns.
        if (scale < 0) {
            ArgumentChecks.fail("The scale must be a positive integer or zero");
            return 0;
        }
        // Going through Double.toString rounds the shortest decimal text of the double, not its
        // binary value: 2.675 becomes "2.675" and then 2.68. A null value is treated as 0.
        BigDecimal b = (v == null ? new BigDecimal("0.0") : new BigDecimal(Double.toString(v)));
        BigDecimal one = new BigDecimal("1");

        // Dividing by one at the given scale is how the rounding is done; HALF_UP sends ties away
        // from zero.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String stockBriefNumSpecification(Context mContext, float f) {
        float value = f;
        // English tiers use strict comparisons, so exactly 1000 prints as "1000". 1500000 gives
        // "1.5M" through keepTwoDecimalNumber, which drops trailing zeros under English.
        if (BaseConfig.isEn()) {
            if (Math.abs(value) > 1000000000) {
                return keepTwoDecimalNumber(value / 1000000000) + "B";
            } else if (Math.abs(value) > 1000000) {
                return keepTwoDecimalNumber(value / 1000000) + "M";
            } else if (Math.abs(value) > 1000) {
                return keepTwoDecimalNumber(value / 1000) + "K";
            } else {
                // The int cast truncates toward zero, so -12.7 gives "-12".
                return (int) value + "";
            }
        } else {
            // Under 10^4 the value is truncated to an int. Up to 10^8 it is divided by 10^4, so
            // 123456 gives "12.35" plus base_milion; above that it is divided by 10^8 and
            // base_bilion is appended.
            if (Math.abs(value) < 10000) {
                return "" + (int) value;
            } else if (Math.abs(value) < 100000000) {//小于一亿
                String valstr = keepTwoDecimalNumber(value / 10000);
                return valstr + mContext.getResources().getString(R.string.base_milion);
            } else {
                String valstr = keepTwoDecimalNumber(value / 100000000);
                return valstr + mContext.getResources().getString(R.string.base_bilion);
            }
        }

    }

    private static String unitConvert(double volume, double divisible, int newScale, String unit) {
        // The division happens in double, and the BigDecimal holds that double's exact binary
        // value before rounding half-up: 123456 / 10000 gives 12.3456, then "12.35" followed by
        // the unit.
        BigDecimal divide = new BigDecimal(volume / divisible);
        BigDecimal setScale = divide.setScale(newScale, RoundingMode.HALF_UP);
        String plainRes = setScale.toPlainString();
        // After setScale the plain text already has newScale decimals for the scale of 2 used by
        // every caller, so this call adds no zeros in those cases.
        plainRes = fillEndZeroByLen(plainRes, newScale);
        return plainRes + unit;
    }

    public static String volumeFormatChina(double volume, boolean isTwoDecimal, boolean ignoreLessThanWanUnit) {
        // The absolute value picks the tier, so negative volumes get the same units as positive
        // ones.
        double volumeAbs = Math.abs(volume);
        if (BaseConfig.isEn()) {
            // Under English the double's text, which may be in exponent form such as "1.0E10", is
            // read by BigDecimal inside formatBigNumKeepTwo.
            return formatBigNumKeepTwo(volume + "");
        }
        if (isTwoDecimal) {
            if (volumeAbs >= 1000000000000L) {
                return unitConvert(volume, 1000000000000L, 2, BaseApplication.context_language.getString(R.string.base_wan_milion));
            } else if (volumeAbs >= 100000000) {
                return unitConvert(volume, 100000000, 2, BaseApplication.context_language.getString(R.string.base_bilion));
            } else if (volumeAbs >= 10000) {
                return unitConvert(volume, 10000, 2, BaseApplication.context_language.getString(R.string.base_milion));
            } else {
                // Below 10^4, ignoreLessThanWanUnit gives two decimals with no unit ("123.40");
                // otherwise the value is truncated to an int ("123").
                if (ignoreLessThanWanUnit) {
                    return unitConvert(volume, 1, 2, "");
                } else {
                    return (int) volume + "";
                }
            }
        } else {
            // Groups digits in fours from the right after cutting off the fraction: 123456789
            // gives remainders 6789 and 2345, and the result is "1,2345,6789". Inner groups are
            // zero-padded to four digits, so 100000001 gives "1,0000,0001".
            long temp = (long) volume;
            long ret = temp / 10000;
            String resultStr = "";
            // For a negative value the first quotient is not positive, the loop never runs, and
            // the plain number is returned, so -123456 stays "-123456".
            while (ret > 0) {
                long remainder = temp % 10000;
                resultStr = "," + fillLeftByZero(remainder, 4) + resultStr;
                temp = temp / 10000;
                ret = temp / 10000;

            }
            if ("".equals(resultStr)) {
                return temp + "";
            } else {
                return temp + resultStr;
            }
        }
    }

    public static String volumeFormatChina(double volume, boolean isTwoDecimal) {
        // Delegates with ignoreLessThanWanUnit set to false, so two-decimal output under 10^4 is a
        // truncated int.
        return volumeFormatChina(volume, isTwoDecimal, false);
    }

    public static String volumeFormatChinaBaiYi(double data, boolean isTwoDecimal, Context context) {
        // When the result has the base_bilion unit and rounds to 1000 or more, it is redrawn as a
        // grouped whole number: "12345.67" plus the unit becomes "12,346" plus the unit.
        String spstr = volumeFormatChina(data, isTwoDecimal);
        if (!TextUtils.isEmpty(spstr)) {
            String bilion = context.getString(R.string.base_bilion);
            if (spstr.contains(bilion)) {
                long spstrlong = JNumber.getDecimalZhengShu(spstr.replace(bilion, ""));
                if (spstrlong >= 1000) {
                    spstr = (JNumber.getThousand(spstrlong) + bilion);
                }
            }
        }
        return spstr;
    }

    public static String getDouble(double data, int decimalDigits) {
        try {
            return String.valueOf(data);
        } catch (Exception e) {
        }
        return "--";
    }

    public static String getEIPOThousand(String data) {
        String reLargestr;
        try {
            // Only whole-number text is grouped; "12.5" or non-numeric text is returned as given.
            reLargestr = getEIPOThousand(Long.parseLong(data));
        } catch (Exception e) {
            reLargestr = data + "";
        }
        return reLargestr;
    }

    public static String getEIPOThousand(int data) {
        String reLargestr = "";
        try {
            // Groups an int in threes with no decimals: 1234567 gives "1,234,567".
            reLargestr = new DecimalFormat(",##0").format(data);
        } catch (Exception e) {
        }
        return reLargestr;
    }

    public static String keepTDecimal(double data) {
        try {
            // Double version of keepTDecimal: two decimals, half-even, so 2.125 gives "2.12".
            DecimalFormat format = new DecimalFormat("#0.00");
            return format.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getThousand(long data) {
        String reLargestr;
        try {
            // Same grouping as getEIPOThousand(long): 1234567 gives "1,234,567".
            reLargestr = new DecimalFormat(",##0").format(data);
        } catch (Exception e) {
            reLargestr = data + "";
        }
        return reLargestr;
    }

    /**
     * 格式化 加小数点 逗号
     */
    public static String getThousand(float salevolume) {
        // Prints at least two and at most nine decimals with grouping: 1234.5f gives "1,234.50".
        DecimalFormat format = new DecimalFormat(",##0.00#######");
        return format.format(salevolume);
    }

    /**
     * 格式化 加小数点 逗号
     */
    public static String getThousand(double salevolume) {
        // Same pattern for doubles: 1234.5 gives "1,234.50" and 0.123456789 gives "0.123456789".
        DecimalFormat format = new DecimalFormat(",##0.00#######");
        return format.format(salevolume);
    }

    /**
     * 取两位小数点，并且正数显示正号
     */
    public static String getPercentTwo(float f) {
        // 1.234f gives "+1.23%", -0.5f gives "-0.50%" and 0 gives "0.00%"; only values above zero
        // get the "+".
        String str = keepTDecimal(f) + "%";
        if (f > 0) {
            str = "+" + str;
        }
        return str;
    }

}
