/*
 * Formats market numbers for display, converts stock codes between their internal market-prefixed
 * form and displayed, suffixed or currency forms, and tracks the US trading session. The number
 * formatters share one pattern: in English mode they scale by billion, million and thousand with
 * B/M/K letters, and otherwise by 亿/万 (and 万亿) with localized unit strings, falling back to a
 * plain format below the smallest unit. NaN inputs become "--" throughout. Session state lives in
 * static fields: a pushed US market status string, derived from PortfolioLogic when empty, which
 * maps to the numeric session codes documented on currentPanHouType. The detail-screen launchers
 * all funnel into one ArrayList overload that hands a list and index to the route config.
 */
package com.evdevan.comm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Stateless apart from the static caches below, so every method is called statically and the class
 * is never instantiated by the shown code.
 */
public class StockUtil {
    /**
     * Cached localized 亿 suffix, read from R.string.base_bilion together with milion on first use
     * or after a language change; only convertAndDisplay and formatValueWithUnit(double, String,
     * String, String) use these caches.
     */
    private static String bilion;
    // 亿
    private static final double HUNDRED_MILLION = 100000000;
    // 万亿
    private static final double TRILLION = 1000000000000.0;
    // 十亿
    private static final double BILLION = 1000000000L;
    // 百万
    private static final double MILLION = 1000000.0;
    /**
     * 1,000, the smallest English unit (K); values below it keep their plain number.
     */
    private static final double THOUSAND = 1000;
    /**
     * Cached localized 万 suffix from R.string.base_milion, loaded in the same step as bilion so
     * the two always come from the same language context.
     */
    private static String milion;

    /**
     * 10,000, the smallest Chinese unit (万); Chinese-mode values below it are shown without a
     * unit.
     */
    private static final double TEN_THOUSAND = 10000;

    /**
     * 1=盘前 2=盘后 3=夜盘
     */
    public static int currentPanHouType = -1;

    /**
     * Last status pushed through setUSMarketStatus; the empty string means none has been set,
     * which makes readers derive a status from PortfolioLogic instead.
     */
    private static String USMarketStatus = "";

    /**
     * Returns the public field as it stands; nothing in the shown code writes it, so it stays -1
     * unless other code assigns it.
     */
    public static int getCurrentPanHouType() {
        return currentPanHouType;
    }


    /**
     * Formats with BigDecimal, so there is no binary rounding: 123456 becomes 12.3456 then
     * "12.3456" plus the 万 string, 50000 becomes "5" plus 万, and 250000000 becomes "2.5" plus 亿.
     */
    public static String convertAndDisplay(double number) {
        // 亿
        final BigDecimal billion = new BigDecimal(100000000);
        // 万
        final BigDecimal tenThousand = new BigDecimal("10000");

        if (Double.isNaN(number)) {
            return "--";
        }
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 instead of
        // its long binary expansion.
        BigDecimal bigNumber = BigDecimal.valueOf(number);

        // This method never clears isChangeLanguage, so while that flag stays true the two strings
        // are reread from resources on every call.
        if (bilion == null || BaseApplication.isChangeLanguage) {
            bilion = BaseApplication.context_language.getResources().getString(R.string.base_bilion);
            milion = BaseApplication.context_language.getResources().getString(R.string.base_milion);
        }
        // Any negative number is below 10,000, so negatives are always returned plain without a
        // unit.
        if (bigNumber.compareTo(tenThousand) < 0) {
            return bigNumber.stripTrailingZeros().toPlainString();
        } // wan
        else if (bigNumber.compareTo(tenThousand) >= 0
                && bigNumber.compareTo(billion) < 0) {
            // Four decimal places with HALF_UP, then trailing zeros stripped: 123456.78 gives
            // 12.345678, rounded to 12.3457.
            return bigNumber.divide(tenThousand, 4, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString()
                    + milion;
        }
        return bigNumber.divide(billion, 4, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()
                + bilion;
    }

    /**
     * Groups digits with the default locale's separator and shows no decimals, e.g. 1234567
     * becomes 1,234,567 where the comma is the grouping sign.
     */
    public static String formatAfterPoint(int value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(value);
    }

    /**
     * 保留2位小数格式显示字符串
     */
    public static String formatValueWithKeep2Dec(double value, String code) {
        if (Double.isNaN(value)) {
            return "--";
        }
        // Every branch below assigns result, so the empty default is never returned for a non-NaN
        // input.
        String result = "";
        // Two fixed decimals with HALF_EVEN rounding (the DecimalFormat default): 12.3 becomes
        // "12.30" and 1.005 may round either way because of its binary value.
        DecimalFormat format = new DecimalFormat("####.00");
        // The English ladder here uses >= at each step, so exactly 1,000,000,000 is shown as 1
        // billion rather than 1000 million.
        if (BaseConfig.isEn()) {
            double billion = value / BILLION;

            if (billion >= 1) {
                result = FormatUtils.keep2Int2AfterPoint(billion) + "B";
            } else {
                double milion = value / MILLION;
                if (milion >= 1) {
                    result = FormatUtils.keep2Int2AfterPoint(milion) + "M";
                } else {
                    double thousand = value / THOUSAND;
                    if (thousand >= 1) {
                        result = FormatUtils.keep2Int2AfterPoint(thousand) + "K";
                    } else {
                        // SH and SZ codes drop decimals for sub-thousand values, e.g. 512.7
                        // becomes "513", while other markets keep "512.70".
                        if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                            format = new DecimalFormat("####");
                        }
                        result = format.format(value);
                    }
                }
            }
        } else {
            // Despite its name, this holds the count of 亿 (hundred millions): 2.5e10 gives 250 and
            // 5e8 gives 5.
            double billion = value / HUNDRED_MILLION;
            if (billion >= 1) {
                // At 100 亿 or more the integer-style formatter is used, so 250 goes through
                // keep3Integer2dec while 5 goes through the two-decimal pattern.
                if (billion / 100 >= 1) {
                    result = FormatUtils.keep3Integer2dec(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                } else {
                    result = format.format(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                }
            } else {
                // Count of 万; reached only for values below 1e8, so it ranges below 10,000 here.
                double milion = value / TEN_THOUSAND;
                if (milion >= 1) {
                    if (milion / 100 >= 1) {
                        result = FormatUtils.keep3Integer2dec(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    } else {
                        result = format.format(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    }
                } else {
                    // Chinese mode shows amounts below 10,000 without a unit, with the same SH/SZ
                    // whole-number rule as the English branch.
                    if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                        format = new DecimalFormat("####");
                    }
                    result = format.format(value);
                }
            }
        }
        return result;
    }

    /**
     * Same ladder as formatValueWithKeep2Dec, but the unit text comes from the cached bilion and
     * milion fields rather than LanguageTransferUtils, and small values go through keep3Integer
     * with no market-specific rule.
     */
    public static String formatValueWithUnit(double value, String type, String from,
                                             String to) {
        if (Double.isNaN(value)) {
            return "--";
        }
        // Refreshes the shared suffix cache on the same null-or-language-changed rule as
        // convertAndDisplay.
        if (bilion == null || BaseApplication.isChangeLanguage) {
            bilion = BaseApplication.context_language.getResources().getString(R.string.base_bilion);
            milion = BaseApplication.context_language.getResources().getString(R.string.base_milion);
        }
        String result = null;

        if (BaseConfig.isEn()) {
            // 十亿
            double billion = value / BILLION;
            // Unlike formatValueWithKeep2Dec this uses a strict >, so exactly 1e9 falls through
            // and is shown as 1000 M.
            if (billion > 1) {
                result = FormatUtils.keep2Int2AfterPoint(billion) + "B";
            } else {
                double milion = value / MILLION;
                if (milion > 1) {
                    result = FormatUtils.keep2Int2AfterPoint(milion) + "M";
                } else {
                    double thousand = value / THOUSAND;
                    if (thousand > 1) {
                        result = FormatUtils.keep2Int2AfterPoint(thousand) + "K";
                    } else {
                        // Reached for values up to 1,000, and for every negative value because the
                        // comparisons do not use absolute values.
                        result = FormatUtils.keep3Integer(value);
                    }
                }
            }
        } else {
            // Chinese mode keeps >= here, so 1e8 is shown as 1 亿 while the English side treats its
            // boundary values strictly.
            double billion = value / HUNDRED_MILLION;
            if (billion >= 1) {
                if (billion / 100 >= 1) {
                    result = FormatUtils.keep3Integer(billion) + bilion;
                } else {
                    result = FormatUtils.keep2Int2AfterPoint(billion) + bilion;
                }
            } else {
                double milion = value / TEN_THOUSAND;
                if (milion >= 1) {
                    if (milion / 100 >= 1) {
                        result = FormatUtils.keep3Integer(milion) + StockUtil.milion;
                    } else {
                        result = FormatUtils.keep2Int2AfterPoint(milion) + StockUtil.milion;
                    }
                } else {
                    // Below 10,000 the raw value is passed on unscaled and without a unit.
                    result = FormatUtils.keep3Integer(value);
                }
            }
        }
        return result;

    }

    /** As formatValueWithUnit2(double, String), for whole volumes. */
    public static String formatValueWithUnit2(long value, String code) {
        // Widens to double, which is exact for volumes up to 2^53; larger longs are rounded to the
        // nearest representable double before formatting.
        return formatValueWithUnit2((double) value, code);
    }

    /**
     * Same ladder as formatValueWithKeep2Dec except for strict > on the English steps and the
     * "####.##" pattern, which drops trailing zeros: 5.50 亿 shows as "5.5".
     */
    public static String formatValueWithUnit2(double value, String code) {
        if (Double.isNaN(value)) {
            return "--";
        }
        String result = "";
        // Optional decimals: 12.0 formats as "12", 12.345 as "12.34" or "12.35" under HALF_EVEN
        // depending on the binary value.
        DecimalFormat format = new DecimalFormat("####.##");
        // English thresholds are strict, so 1e9 becomes 1000 M and 1e6 becomes 1000 K.
        if (BaseConfig.isEn()) {
            double billion = value / BILLION;
            if (billion > 1) {
                result = FormatUtils.keep2Int2AfterPoint(billion) + "B";
            } else {
                double milion = value / MILLION;
                if (milion > 1) {
                    result = FormatUtils.keep2Int2AfterPoint(milion) + "M";
                } else {
                    double thousand = value / THOUSAND;
                    if (thousand > 1) {
                        result = FormatUtils.keep2Int2AfterPoint(thousand) + "K";
                    } else {
                        if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                            format = new DecimalFormat("####");
                        }
                        result = format.format(value);
                    }
                }
            }
        } else {
            // The Chinese branch below is the same as in formatValueWithKeep2Dec apart from
            // keep3Integer and the optional-decimal pattern.
            double billion = value / HUNDRED_MILLION;
            if (billion >= 1) {
                if (billion / 100 >= 1) {
                    result = FormatUtils.keep3Integer(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                } else {
                    result = format.format(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                }
            } else {
                double milion = value / TEN_THOUSAND;
                if (milion >= 1) {
                    if (milion / 100 >= 1) {
                        result = FormatUtils.keep3Integer(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    } else {
                        result = format.format(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    }
                } else {
                    // SH/SZ amounts below 10,000 are rounded to whole numbers; other markets keep
                    // up to two decimals.
                    if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                        format = new DecimalFormat("####");
                    }
                    result = format.format(value);
                }
            }
        }
        return result;
    }

    /**
     * English values of a thousand or more go through "#0.##", which keeps a leading zero and up
     * to two decimals, e.g. 1,500,000 gives "1.5M"; the Chinese branch matches
     * formatValueWithUnit2.
     */
    public static String formatValueWithUnit3(double value, String code) {
        if (Double.isNaN(value)) {
            return "--";
        }
        String result = "";
        DecimalFormat format = new DecimalFormat("####.##");
        if (BaseConfig.isEn()) {
            // The billion count is narrowed to float before the test and before formatting, so it
            // carries only float precision.
            float abillion = (float) (value / BILLION);
            if (abillion > 1) {
                try {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                    result = decimalFormat.format(abillion) + "B";
                } catch (Exception ex) {
                    ex.printStackTrace();
                    result = FormatUtils.keep2Int2AfterPoint(abillion) + "B";
                }
            } else {
                double amilion = value / MILLION;
                if (amilion > 1) {
                    try {
                        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                        result = decimalFormat.format(amilion) + "M";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        result = FormatUtils.keep2Int2AfterPoint(abillion) + "M";
                    }
                } else {
                    double thousand = value / THOUSAND;
                    // The thousand step uses >=, so exactly 1,000 becomes "1K" here, while the
                    // billion and million steps stay strict.
                    if (thousand >= 1) {
                        try {
                            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                            result = decimalFormat.format(thousand) + "K";
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            result = FormatUtils.keep2Int2AfterPoint(abillion) + "K";
                        }
                    } else {
                        if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                            format = new DecimalFormat("####");
                        }
                        result = format.format(value);
                    }
                }
            }
        } else {
            // Same Chinese 亿/万 ladder and small-value rule as formatValueWithUnit2.
            double billion = value / HUNDRED_MILLION;
            if (billion >= 1) {
                if (billion / 100 >= 1) {
                    result = FormatUtils.keep3Integer(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                } else {
                    result = format.format(billion) + LanguageTransferUtils.getInstance().BASE_BILION;
                }
            } else {
                double milion = value / TEN_THOUSAND;
                if (milion >= 1) {
                    if (milion / 100 >= 1) {
                        result = FormatUtils.keep3Integer(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    } else {
                        result = format.format(milion) + LanguageTransferUtils.getInstance().BASE_MILION;
                    }
                } else {
                    if (ReportBase.isSH(code) || ReportBase.isSZ(code)) {
                        format = new DecimalFormat("####");
                    }
                    result = format.format(value);
                }
            }
        }
        return result;
    }

    /**
     * Handles negatives by magnitude via getCommValueWithUnit, and any exception during formatting
     * is printed and turned into "--".
     */
    public static String formatValueWithUnit(double value) {
        if (Double.isNaN(value)) {
            return "--";
        }
        try {
            String result = getCommValueWithUnit(value);
            // A null result means the magnitude is below every unit, so the raw value is shown
            // with two decimals instead.
            return result != null ? result : FormatUtils.keep2Int2AfterPoint(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Returns null when no unit applies; callers supply their own fallback for that case.
     */
    private static String getCommValueWithUnit(double value) {
        // The English ladder runs on absolute values, so -2,500,000 becomes -2.5 M, assuming
        // keep2Int2AfterPoint keeps the sign.
        if (BaseConfig.isEn()) {
            return getEnValueUnit(value);
        }
        // 万亿
        String result = getValueChinese(value, value / TRILLION);
        // Non-null means either the 万亿 or the 亿 unit applied; only smaller magnitudes reach the 万
        // step.
        if (result != null) {
            return result;
        }
        // 万
        String date = LanguageTransferUtils.getInstance().BASE_MILION;
        // Count of 万, e.g. 52,000 gives 5.2; a magnitude of exactly 1 (value ±10,000) does not
        // pass the > test and yields null.
        double data = value / TEN_THOUSAND;
        result = Math.abs(data) > 1 ? FormatUtils.keep2Int2AfterPoint(data) + date : null;
        return result;
    }


    /**
     * Same unit ladder as formatValueWithUnit(double); only the no-unit fallback differs, using
     * keep3Integer.
     */
    public static String formatValueWithUnitNoFloat(double value) {
        if (Double.isNaN(value)) {
            return "--";
        }
        try {
            String result = getCommValueWithUnit(value);
            return result != null ? result : FormatUtils.keep3Integer(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    public static String formatValueWithUnitForNoFloat(double value) {
        if (Double.isNaN(value)) {
            return "--";
        }
        try {
            // In Chinese mode the helper never returns null, so the two-decimal fallback is
            // reached only when English mode finds no unit.
            String result = getCommValueWithUnitNoFloat(value);
            return result != null ? result : FormatUtils.keep2Int2AfterPoint(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Tries B/M in English or 万亿/亿 in Chinese; there is no K or 万 step, so smaller values fall
     * back to the thousands-grouped two-decimal form.
     */
    public static String formatValueWithUnitYi(double value) {
        if (Double.isNaN(value)) {
            return "--";
        }
        try {
            String result = getCommValueWithUnitYi(value);
            // The fallback gets a float, so the value is narrowed before JNumber formats it.
            return result != null ? result : JNumber.keepTwoDecimalThousands((float) value);
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * 除以100后按整数格式化
     */
    public static String formatValueWithUnitToA(double value) {
        // Divides by 100 and shows no decimals with HALF_EVEN rounding, e.g. 12345 becomes 123.45
        // and then "123".
        if (Double.isNaN(value)) {
            return "--";
        }
        DecimalFormat kformat = new DecimalFormat("#####");
        return kformat.format(value / 100);
    }

    /**
     * Checks |value| against 1e9, 1e6 and 1e3 in turn with strict >, so exactly 1,000 returns null
     * and the caller's fallback applies.
     */
    private static String getEnValueUnit(double value) {
        double billion = value / BILLION;
        if (Math.abs(billion) > 1) {
            return FormatUtils.keep2Int2AfterPoint(billion) + "B";
        } else {
            double milion = value / MILLION;
            if (Math.abs(milion) > 1) {
                return FormatUtils.keep2Int2AfterPoint(milion) + "M";
            } else {
                double thousand = value / THOUSAND;
                if (Math.abs(thousand) > 1) {
                    return FormatUtils.keep2Int2AfterPoint(thousand) + "K";
                }
            }
        }
        return null;
    }

    /**
     * 依靠中文单位生成
     */
    private static String getValueChinese(double value, double date) {
        // The date parameter is the value in 万亿: 3.2e12 gives 3.2 and two decimals plus 万亿, while
        // 1.5e14 gives 150 and the integer-style formatter.
        if (Math.abs(date) > 1) {
            return (date / 100 >= 1 ? FormatUtils.keep3Integer(date) : FormatUtils.keep2Int2AfterPoint(date))
                    + LanguageTransferUtils.getInstance().BASE_WAN_BILION;
        } else {
            // Below one 万亿 in magnitude the 亿 step is tried, which may itself return null.
            return getYiDanWei(value);
        }
    }


    private static String getCommValueWithUnitNoFloat(double value) {
        if (BaseConfig.isEn()) {
            return getEnValueUnit(value);
        }
        // 万亿
        String result = getValueChinese(value, value / TRILLION);
        // Null only when the magnitude is below 1e8; then the 万 step below runs.
        if (result != null) {
            return result;
        }
        // 万
        String date = LanguageTransferUtils.getInstance().BASE_MILION;
        double data = value / TEN_THOUSAND;
        // Every branch under this test produces the same two-decimal text plus 万, whatever the
        // size or whole-number check.
        if (Math.abs(data) > 1) {
            if (data / 100 >= 1) {
                return FormatUtils.keep2Int2AfterPoint(data) + date;
            } else if (data / 10 >= 1) {
                if (isIntegerForDouble(data)) {
                    return FormatUtils.keep2Int2AfterPoint(data) + date;
                } else {
                    return FormatUtils.keep2Int2AfterPoint(data) + date;
                }
            } else {
                return FormatUtils.keep2Int2AfterPoint(data) + date;
            }
        } else {
            // Casting truncates toward zero, so 9999.9 gives "9999" and -5.7 gives "-5"; this
            // branch is why the Chinese path never returns null.
            int tempData = (int) value;
            return String.valueOf(tempData);
        }
    }

    private static String getYiDanWei(double value) {
        // 亿单位
        double data = value / HUNDRED_MILLION;
        // Uses >= on the magnitude, so exactly 1e8 becomes 1 亿 and -3e8 becomes -3 亿.
        return Math.abs(data) >= 1 ? FormatUtils.keep2Int2AfterPoint(data) + LanguageTransferUtils.getInstance().BASE_BILION : null;
    }

    private static String getCommValueWithUnitYi(double value) {
        if (BaseConfig.isEn()) {
            // English mode has only B and M steps here, with strict > and no absolute value, so
            // negatives always return null.
            double billion = value / BILLION;
            if (billion > 1) {
                return FormatUtils.keep2Int2AfterPoint(billion) + "B";
            } else {
                double milion = value / MILLION;
                if (milion > 1) {
                    return FormatUtils.keep2Int2AfterPoint(milion) + "M";
                }
            }
            // Null sends the caller to its thousands-grouped fallback.
            return null;
        } else {
            // The 万亿 test is signed, so negative values always drop to getYiDanWei, which compares
            // by magnitude.
            double tmp = value / TRILLION;
            if (tmp > 1) {
                if (tmp / 100 >= 1) {
                    return FormatUtils.keep3Integer(tmp) + LanguageTransferUtils.getInstance().BASE_WAN_BILION;
                } else {
                    return FormatUtils.keep2Int2AfterPoint(tmp) + LanguageTransferUtils.getInstance().BASE_WAN_BILION;
                }
            } else {
                return getYiDanWei(value);
            }
        }
    }

    public static boolean isIntegerForDouble(double obj) {
        // True when the fractional part measured from the floor is under 1e-10: 3.0 and
        // 3.00000000001 pass, while 2.9999999999 gives about 0.9999 and fails, as does -2.5.
        return obj - Math.floor(obj) < 0.0000000001;
    }

    public static String formatValueWithUnitMarket(float valueZyfx) {
        // Concatenating a float with "" uses Float.toString, which yields exactly "NaN" for NaN,
        // so this is a NaN test by text.
        if (TextUtils.equals("" + valueZyfx, "NaN"))
            return "--";
        else
            return FormatUtils.keep2AfterPoint(valueZyfx);
    }

    public static String formatValueZDF(float value) {
        // The text is formatted before the NaN test, but for NaN it is discarded.
        String dd = JNumber.formatFloat(value, "0.00");
        // Only strictly positive values get a "+" sign; zero and negatives use the formatted text
        // as is, both followed by "%".
        if (Float.isNaN(value)) {
            return "--";
        } else if (value > 0) {
            return "+" + dd + "%";
        } else {
            return dd + "%";
        }
    }

    /**
     * Same sign and "--" rules as formatValueZDF, written straight into the TextView without
     * touching its color.
     */
    public static void setZDFNoColor(TextView text, float value) {
        String dd = JNumber.formatFloat(value, "0.00");
        if (Float.isNaN(value)) {
            text.setText("--");
        } else if (value > 0) {
            text.setText("+" + dd + "%");
        } else {
            text.setText(dd + "%");
        }
    }

    public static void setZDLNoColor(TextView text, String code, float value, String yt_model) {
        // Price precision comes from ReportBase.formatPrice for the given code and model, and a
        // "+" is added only for values above zero.
        String dd = ReportBase.formatPrice(code, value, yt_model);
        if (Float.isNaN(value)) {
            text.setText("--");
        } else if (value > 0) {
            text.setText("+" + dd);
        } else {
            text.setText(dd);
        }
    }

    public static String formatValueWithUnit(String value) {
        try {
            // BigDecimal parsing rejects null and non-numeric text by throwing, which the catch
            // turns into "--".
            double valueDouble = new BigDecimal(value).doubleValue();
            return formatValueWithUnit(valueDouble);
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Float.toString output is used, so a large or tiny price may appear in exponent form.
     */
    public static String getPrice(float price) {
        if (Float.isNaN(price)) {
            return "--";
        } else {
            return String.valueOf(price);
        }
    }

    /**
     * Takes the code's first character as the market before stripping it, then appends the
     * matching suffix: a code whose first character is TTK_MARKET_TYPE_SZ followed by 000001
     * becomes 000001.SZ.
     */
    public static String getStockCode(String itemcode) {
        String code = itemcode;
        code = getStockCodeNoPrefix(code);
        char exchangeID = '\0';
        // For null or empty input the market stays '\0' and no suffix is added, so null comes back
        // as null; GF and GI prefixes are stripped but get no suffix.
        if (!TextUtils.isEmpty(code)) exchangeID = itemcode.charAt(0);
        if (ReportBase.TTK_MARKET_TYPE_SZ == exchangeID) {
            code += ".SZ";
        } else if (ReportBase.TTK_MARKET_TYPE_SH == exchangeID) {
            code += ".SH";
        } else if (ReportBase.TTK_MARKET_TYPE_HK == exchangeID) {
            code += ".HK";
        } else if (ReportBase.TTK_MARKET_TYPE_US == exchangeID) {
            code += ".US";
        } else if (ReportBase.TTK_MARKET_TYPE_SB == exchangeID) {
            code += ".SB";
        }
        return code;
    }

    /**
     * 币种
     */
    public static String getStockCode2(String itemcode) {
        // Returns a currency for SZ/SH, HK and US prefixes and otherwise the code without its
        // prefix; itemcode must be non-null because its length is read directly.
        String code = itemcode;
        code = getStockCodeNoPrefix(code);
        char exchangeID = '\0';
        if (itemcode.length() > 0) exchangeID = itemcode.charAt(0);
        if (ReportBase.TTK_MARKET_TYPE_SZ == exchangeID || ReportBase.TTK_MARKET_TYPE_SH == exchangeID) {
            code = "CNY";
        } else if (ReportBase.TTK_MARKET_TYPE_HK == exchangeID) {
            code = "HKD";
        } else if (ReportBase.TTK_MARKET_TYPE_US == exchangeID) {
            code = "USD";
        }
        return code;
    }

    /**
     * 市场代码转币种
     */
    public static String getStockCode3(String itemcode) {
        // Expects a two-letter market name such as getPreMatketCode returns; any other text comes
        // back unchanged apart from prefix stripping.
        String code = itemcode;
        code = getStockCodeNoPrefix(code);
        if ("SZ".equals(code) || "SH".equals(code)) {
            code = "CNY";
        } else if ("HK".equals(code)) {
            code = "HKD";
        } else if ("US".equals(code)) {
            code = "USD";
        }
        return code;
    }

    /**
     * Wraps the unprefixed code in parentheses; a null code gives "(null)".
     */
    public static String getStockCodeHuohao(String itemcode) {
        return "(" + getStockCodeNoPrefix(itemcode) + ")";
    }

    /**
     * Returns an empty string for null, empty or unrecognized codes; the checks run in order SZ,
     * SH, HK, US and the first match wins.
     */
    public static String getPreMatketCode(String itemcode) {
        String result = "";
        if (itemcode != null && itemcode.length() > 0) {
            if (ReportBase.isSZ(itemcode)) result = "SZ";
            else if (ReportBase.isSH(itemcode)) result = "SH";
            else if (ReportBase.isHK(itemcode)) result = "HK";
            else if (ReportBase.isUS(itemcode)) result = "US";
        }

        return result;
    }

    public static String getFormatStockCode(String code) {
        return "(" + getStockCode(code) + ")";
    }

    /**
     * Adds an E in front only when the code has no E anywhere, then formats it with getStockCode
     * and parentheses; null or empty gives "".
     */
    public static String getFormatStockCodeForEipo(String code) {
        if (!TextUtils.isEmpty(code)) {
            return "(" + getStockCode(!code.contains("E") ? ("E".concat(code)) : code) + ")";
        }
        return "";
    }

    /**
     * Removes exactly one leading market character when it matches one of seven market types; any
     * other code is returned unchanged.
     */
    public static String getStockCodeNoPrefix(String itemcode) {
        if (itemcode != null && itemcode.length() > 0) {
            char exchangeID = itemcode.charAt(0);
            if (ReportBase.TTK_MARKET_TYPE_SZ == exchangeID || ReportBase.TTK_MARKET_TYPE_SH == exchangeID
                    || ReportBase.TTK_MARKET_TYPE_HK == exchangeID || ReportBase.TTK_MARKET_TYPE_US == exchangeID
                    || ReportBase.TTK_MARKET_TYPE_SB == exchangeID || ReportBase.TTK_MARKET_TYPE_GF == exchangeID
                    || ReportBase.TTK_MARKET_TYPE_GI == exchangeID) {
                itemcode = itemcode.substring(1);
            }
        }
        return itemcode;
    }

    /**
     * 用来查询交易数据所需
     */
    public static String getStockCodeNoPrefixForTrade(String itemcode) {
        // Same as getStockCodeNoPrefix except that a GI prefix is kept on the code.
        if (itemcode != null && itemcode.length() > 0) {
            char exchangeID = itemcode.charAt(0);
            if (ReportBase.TTK_MARKET_TYPE_SZ == exchangeID || ReportBase.TTK_MARKET_TYPE_SH == exchangeID
                    || ReportBase.TTK_MARKET_TYPE_HK == exchangeID || ReportBase.TTK_MARKET_TYPE_US == exchangeID
                    || ReportBase.TTK_MARKET_TYPE_SB == exchangeID || ReportBase.TTK_MARKET_TYPE_GF == exchangeID) {
                itemcode = itemcode.substring(1);
            }
        }
        return itemcode;
    }

    public static String getStockCodeNoSuffix(String itemcode) {
        if (itemcode != null && itemcode.length() > 0) {
            // Cuts the code at its first dot, e.g. 12345.HK becomes 12345; the ".HK" test also
            // matches ".HKG".
            if (itemcode.contains(".HKG") || itemcode.contains(".HK")) {
                itemcode = itemcode.substring(0, itemcode.indexOf("."));
            }
            // An E is then added in front unless one is already present, so 12345.HK ends as
            // E12345.
            if (!itemcode.contains("E")) {
                itemcode = "E".concat(itemcode);
            }
        }
        return itemcode;
    }

    /**
     * True only for an HK item whose m_type is W or N; a null item gives false.
     */
    public static boolean isWLNX(ItemBaseInfo item) {
        return item != null
                && ReportBase.isHK(item.m_itemcode)
                && ("W".equals(item.m_type) || "N".equals(item.m_type));
    }

    /**
     * Ignores the first character, parses the rest with JNumber.getFloat and accepts 7800 up to
     * but not including 7900, e.g. any one-character prefix followed by 7801.
     */
    public static boolean isSPAC(String code) {
        boolean isSpacCode = false;
        if (!TextUtils.isEmpty(code)) {
            String codeCom = code.substring(1);
            if (JNumber.getFloat(codeCom) >= 7800 && JNumber.getFloat(codeCom) < 7900) {
                isSpacCode = true;
            }
        }
        return isSpacCode;
    }


    /**
     * Only a new code or an m_bbi that differs under != stamps bbiTime and replaces the entry, so
     * an unchanged entry keeps its original time; the map is saved either way.
     */
    public static void saveBBIMapLogic(Context context, ItemBaseInfo itemBaseInfo) {
        HashMap<String, ItemBaseInfo> bbiHashMap = JPreferences.getInstance(context).getBBIHashMapSP(context);
        if (bbiHashMap.containsKey(itemBaseInfo.m_itemcode)) {
            ItemBaseInfo tmp = bbiHashMap.get(itemBaseInfo.m_itemcode);
            if (tmp.m_bbi != itemBaseInfo.m_bbi) {
                itemBaseInfo.bbiTime = System.currentTimeMillis();
                bbiHashMap.put(itemBaseInfo.m_itemcode, itemBaseInfo);
            }
        } else {
            itemBaseInfo.bbiTime = System.currentTimeMillis();
            bbiHashMap.put(itemBaseInfo.m_itemcode, itemBaseInfo);
        }
        // A failed save is printed and ignored, so callers get no signal that the preference was
        // not written.
        try {
            JPreferences.getInstance(context).saveBBIHashMapSP(context, bbiHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty string here resets readers to deriving the status from PortfolioLogic.
     */
    public static void setUSMarketStatus(String marketStatus) {
        USMarketStatus = marketStatus;
        LogUtils.d("当前美股开盘状态:" + USMarketStatus);
    }

    public static void getUS() {
    }


    public static String getUSMarketStatus() {

        // The derived status is returned without being stored, so each call with no pushed status
        // derives it again.
        if (TextUtils.isEmpty(USMarketStatus)) {
            return getUSMarketType();
        }

        return USMarketStatus;
    }

    public static String getUSMarketType() {
        PortfolioLogic logic = PortfolioLogic.getInstance(BaseApplication.baseContext);
        // Checks after-hours, then night, then pre-market, so text matching more than one keyword
        // takes the earliest; H, Y and Q line up with codes 2, 3 and 1 on currentPanHouType.
        if (!TextUtils.isEmpty(logic.states.N)) {
            // The keyword tests accept both Chinese script forms, and the H and Y tests also
            // accept a leading "c" or "y"; anything else, including empty status, gives T.
            if (logic.states.N.contains("盘后") || logic.states.N.contains(
                    "盤後") || logic.states.N.subSequence(0, 1).equals("c")) {
                return "H";
            } else if (logic.states.N.contains("夜盘") || logic.states.N.contains(
                    "夜盤") || logic.states.N.subSequence(0, 1).equals("y")) {
                return "Y";
            } else if (logic.states.N.contains("盘前") || logic.states.N.contains(
                    "盤前")) {
                return "Q";
            } else {
                return "T";
            }
        } else {
            return "T";
        }
    }

    /**
     * Opens only the chosen item, wrapped in its own one-element list, so the pager sees index 0
     * rather than the whole vector; an index at or past the end does nothing.
     */
    public static void startStockDetailActivity(Context context, int index, Vector<ItemBaseInfo> vec) {
        if (vec.isEmpty()) {
            return;
        }
        if (vec.size() > index) {
            startStockDetailActivity(context, vec.get(index));
        }
    }

    /**
     * Builds a minimal ItemBaseInfo from the name, code and type, then opens it like any single
     * item.
     */
    public static void startStockDetailActivity(Context mContext, String name, String code, String content, String type) {
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_name = name;
        itemBaseInfo.m_itemcode = code;
        itemBaseInfo.m_type = type;

        startStockDetailActivity(mContext, itemBaseInfo);
    }

    /**
     * Wraps the item in a new list so the launch goes through the ArrayList overload with index 0.
     */
    public static void startStockDetailActivity(Context context, ItemBaseInfo itemBaseInfo) {
        LogUtils.d(itemBaseInfo);
        ArrayList<ItemBaseInfo> tmpList = new ArrayList<>();
        tmpList.add(itemBaseInfo);
        startStockDetailActivity(context, 0, tmpList);
    }

    /**
     * The common end of every overload: an empty list or an index at or past its size returns
     * silently, otherwise the route config opens the pager at that index.
     */
    public static void startStockDetailActivity(Context context, int index, ArrayList<ItemBaseInfo> vec) {

        if (vec.isEmpty()) {
            return;
        }
        if (vec.size() > index) {
            BaseRouteConfig.startStockDetailsViewPagerActivity(index, vec);
        }
    }


    /**
     * keCun must be non-null; "0" maps to the R.string.xianjinquanshu text, and any other value,
     * e.g. "50", gives "50%" followed by the R.string.stock_f10_mz text.
     */
    public static String getMarginType(Context mContext, String keCun, boolean isSimpleChoice) {
        String shouxinquanshuStr = mContext.getResources().getString(R.string.stock_f10_mz);
        if (keCun.equals("0")) {// 现金全数
            return mContext.getResources().getString(R.string.xianjinquanshu);
        } else {
            return keCun + "%" + shouxinquanshuStr;
        }
    }

    /**
     * Delegates with isSimpleChoice set to false.
     */
    public static String getMarginType(Context mContext, String keCun) {
        return getMarginType(mContext, keCun, false);
    }

    public static int getLocalPanHouType() {
        // -1 is the default when no choice has been saved under flag_select_usstatus, which makes
        // the method fall back to the market-derived session.
        int localCurrentPanHouType = JPreferences.getInstance(BaseApplication.baseContext).getInt("flag_select_usstatus", -1);
        if (localCurrentPanHouType == -1) {
            return getMarketPanHouType();
        }
        return localCurrentPanHouType;
    }

    /**
     * Reads the pushed status and falls back to getUSMarketType, returning 1, 2 or 3 for Q, H or
     * Y, and 0 for any other status, including T.
     */
    public static int getMarketPanHouType() {
        String status = USMarketStatus;
        if (TextUtils.isEmpty(status)) {
            // The derived status is used for this call only, so later calls derive it again until
            // setUSMarketStatus sets one.
            status = getUSMarketType();
        }
        if ("Q".equals(status)) {
            return 1;
        } else if ("H".equals(status)) {
            return 2;
        } else if ("Y".equals(status)) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Each exchange is recognized by either its number or a letter whose character code equals
     * that number ('a' is 97, 'p' is 112); unknown input is returned unchanged.
     */
    public static String getJYSName(String jys) {
        String result = jys;
        if ("97".equals(jys) || "a".equals(jys)) {
            result = "American";
        } else if ("99".equals(jys) || "c".equals(jys)) {
            result = "National Ex";
        } else if ("100".equals(jys) || "d".equals(jys)) {
            result = "TRF";
        } else if ("109".equals(jys) || "m".equals(jys)) {
            result = "Chicago";
        } else if ("110".equals(jys) || "n".equals(jys)) {
            result = "BQT";
        } else if ("112".equals(jys) || "p".equals(jys)) {
            result = "Arca";
        }
        return result;
    }

    /**
     * 交易所代码转数字编码，未知返回0
     */
    public static int getJysNameCode(String jys) {
        // Uses the same paired number-or-letter matching as getJYSName, so "c" and "99" both give
        // 99.
        int jysNameCode = 0;
        if ("97".equals(jys) || "a".equals(jys)) {
            jysNameCode = 97;
        } else if ("99".equals(jys) || "c".equals(jys)) {
            jysNameCode = 99;
        } else if ("100".equals(jys) || "d".equals(jys)) {
            jysNameCode = 100;
        } else if ("109".equals(jys) || "m".equals(jys)) {
            jysNameCode = 109;
        } else if ("110".equals(jys) || "n".equals(jys)) {
            jysNameCode = 110;
        } else if ("112".equals(jys) || "p".equals(jys)) {
            jysNameCode = 112;
        }
        return jysNameCode;
    }

}
