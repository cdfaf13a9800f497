package com.evdevan.comm.service.reportService;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Market rules for security codes. A code starts with one market letter
 * (TTK_MARKET_TYPE_*) followed by the exchange code, e.g. "E00700" or "EHSI" for Hong Kong,
 * "NAAPL" for the US, "B600000" for Shanghai.
 */
public class ReportBase {
    public static final char TTK_MARKET_TYPE_SZ = 'A';
    public static final char TTK_MARKET_TYPE_SH = 'B';
    public static final char TTK_MARKET_TYPE_SB = 'C';
    public static final char TTK_MARKET_TYPE_HK = 'E';
    public static final char TTK_MARKET_TYPE_US = 'N';
    public static final char TTK_MARKET_TYPE_GF = 'F';
    public static final char TTK_MARKET_TYPE_GI = 'X';
    public static final int TTK_MARKET_TYPE_Crypto = 'T';
    /** Security type (m_type) of a US option: "P", as the option chain, the movements and the trade pages type one. */
    public static final String TTK_MARKET_TYPE_US_OPTION = "P";

    /** Hong Kong futures codes carry this prefix (market letter plus "Q"). */
    private static final String HK_FUTURES_PREFIX = "EQ";

    private static boolean hasMarket(String code, char market) {
        return code != null && code.length() > 1 && code.charAt(0) == market;
    }

    public static boolean isSZ(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_SZ);
    }

    public static boolean isSH(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_SH);
    }

    public static boolean isSB(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_SB);
    }

    /** Hong Kong, futures included. */
    public static boolean isHKAll(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_HK);
    }

    /** Hong Kong futures. */
    public static boolean isHKQH(String code) {
        return code != null && code.length() > HK_FUTURES_PREFIX.length() && code.startsWith(HK_FUTURES_PREFIX);
    }

    /** Hong Kong securities other than futures. */
    public static boolean isHK(String code) {
        return isHKAll(code) && !isHKQH(code);
    }

    public static boolean isUS(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_US);
    }

    public static boolean isGF(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_GF);
    }

    public static boolean isGI(String code) {
        return hasMarket(code, TTK_MARKET_TYPE_GI);
    }

    /** Crypto pairs, e.g. "TBTCUSDT". */
    public static boolean isCrypto(String code) {
        return hasMarket(code, (char) TTK_MARKET_TYPE_Crypto);
    }

    /** Global futures and indices. */
    public static boolean isGW(String code) {
        return isGF(code) || isGI(code);
    }

    /** Shanghai and Shenzhen. */
    public static boolean isAStock(String code) {
        return isSH(code) || isSZ(code);
    }

    /** Mainland markets: Shanghai, Shenzhen and the third board. */
    public static boolean isChinaMarket(String code) {
        return isAStock(code) || isSB(code);
    }

    /** A-share volumes arrive in shares and are shown in lots of 100. */
    public static boolean isAStockVolNeedDivide100(String code) {
        return isAStock(code);
    }

    /** Shanghai STAR market (科创板): Shanghai codes 688xxx and 689xxx. */
    public static boolean isSHKeChuangStockCode(String code) {
        return isSH(code) && (code.startsWith("688", 1) || code.startsWith("689", 1));
    }

    /**
     * 1 for the Hong Kong codes quoted only from the exchange's own feed (the Hang Seng index
     * family), 0 otherwise.
     */
    public static int isMelteroHKCode(String code) {
        return isHK(code) && code.startsWith("HS", 1) ? 1 : 0;
    }

    public static boolean isStockIndex(int stockAndMarketType) {
        return stockAndMarketType == MarketsConstants.HK_INDEX
                || stockAndMarketType == MarketsConstants.US_INDEX
                || stockAndMarketType == MarketsConstants.A_INDEX;
    }

    public static boolean isHKIndex(int stockAndMarketType) {
        return stockAndMarketType == MarketsConstants.HK_INDEX;
    }

    /** A Hong Kong index code: letters after the market letter, e.g. "EHSI" (stocks are digits). */
    public static boolean isHKIndex(String code) {
        return isHK(code) && code.length() > 1 && !Character.isDigit(code.charAt(1));
    }

    public static boolean isHKF(int stockAndMarketType) {
        return stockAndMarketType == MarketsConstants.HK_FUTURES;
    }

    public static boolean isHKF(ItemBaseInfo info) {
        return isHKF(MarketsConstants.getStockAndMarketType(info));
    }

    public static boolean isHKStock(ItemBaseInfo info) {
        return MarketsConstants.getStockAndMarketType(info) == MarketsConstants.HK_STOCK;
    }

    public static boolean isUSOption(int stockAndMarketType) {
        return stockAndMarketType == MarketsConstants.US_OPTION;
    }

    public static boolean isUSOption(String code, String type) {
        return isUS(code) && TTK_MARKET_TYPE_US_OPTION.equals(type);
    }

    public static boolean isUSOption(ItemBaseInfo info) {
        return info != null && isUSOption(info.m_itemcode, info.m_type);
    }

    /** US listed stocks (正股): US codes that are neither options nor indices. */
    public static boolean isUSZhengGuCode(ItemBaseInfo info) {
        return info != null && isUS(info.m_itemcode) && !TTK_MARKET_TYPE_US_OPTION.equals(info.m_type)
                && !"I".equals(info.m_type);
    }

    /** The same test on a code and its type. */
    public static boolean isUSZhengGuCode(String code, String type) {
        return isUS(code) && !TTK_MARKET_TYPE_US_OPTION.equals(type) && !"I".equals(type);
    }

    /** The number with two decimals, e.g. 5 gives "5.00". */
    public static String getTwo_decimal(float value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /** The number with three decimals, e.g. 0.5 gives "0.500". */
    public static String getThree_decimal(float value) {
        return String.format(java.util.Locale.US, "%.3f", value);
    }

    /** A fraction as a percent with two decimals, without the sign: 0.05 gives "5.00". */
    public static String getFloat_twoDecimal_percent(float fraction) {
        return getTwo_decimal(fraction * 100f);
    }

    /** A US option's price: two decimals (three below one cent); NaN gives "--". */
    public static String formatPriceUSOption(float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return "--";
        }
        int scale = price != 0 && Math.abs(price) < 0.01f ? 3 : 2;
        return new BigDecimal(Float.toString(price)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A US stock's price: two decimals, four below one dollar (as formatPrice gives a US code); NaN gives "--". */
    public static String formatPriceUS(String code, float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return "--";
        }
        int scale = Math.abs(price) < 1 ? 4 : 2;
        return new BigDecimal(Float.toString(price)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A Hong Kong price: three decimals; NaN gives "--". */
    public static String formatPriceForHk(float price) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return "--";
        }
        return new BigDecimal(Float.toString(price)).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }

    /** A Hong Kong warrant's or CBBC's price (its gap to the underlying): as formatPriceForHk. */
    public static String warrantCbbcFormatPrice(float price) {
        return formatPriceForHk(price);
    }

    public static String formatPrice(String code, float price) {
        return formatPrice(code, price, null);
    }

    /** formatPrice of a price held as a double (a list stock's m_price). */
    public static String formatPrice(String code, double price) {
        return formatPrice(code, (float) price, null);
    }

    /** A price change with the decimals of the stock's prices (see formatPrice), signed only when negative. */
    public static String formatZDE(String code, float change) {
        return formatPrice(code, change, null);
    }

    /**
     * Price text with the decimals the market quotes: 2 for indices and the mainland (3 for
     * mainland funds), 3 for Hong Kong, 2 for the US (4 below one dollar). NaN gives "--".
     */
    public static String formatPrice(String code, float price, String type) {
        if (Float.isNaN(price) || Float.isInfinite(price)) {
            return "--";
        }
        int scale;
        if ("I".equals(type)) {
            scale = 2;
        } else if (isHKAll(code)) {
            scale = 3;
        } else if (isUS(code)) {
            scale = Math.abs(price) < 1 ? 4 : 2;
        } else if (isChinaMarket(code)) {
            scale = "F".equals(type) ? 3 : 2;
        } else {
            scale = TextUtils.isEmpty(code) ? 2 : 3;
        }
        return new BigDecimal(Float.toString(price)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Big-number text with two decimals: 10^8 and up in units of base_bilion, 10^4 and up in
     * units of base_milion (the "shares"/"lots" units when isStock, lots for mainland codes),
     * smaller values as they are with two decimals. Empty, "--" or non-numeric text gives "--".
     */
    public static String FormatBigNumKeepTwo1(String value, boolean isStock, String code, Context context) {
        return formatBigNumber(value, isStock, code, context, true);
    }

    /** The same text as FormatBigNumKeepTwo1, under the name its four-argument callers use. */
    public static String FormatBigNumKeepTwo(String value, boolean isStock, String code, Context context) {
        return FormatBigNumKeepTwo1(value, isStock, code, context);
    }

    /** FormatBigNumKeepTwo1 of a plain value (not shares, no market). */
    /** The text as a number; 0 when it is empty or no number. */
    public static double StringToDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String FormatBigNumKeepTwo(String value, Context context) {
        return FormatBigNumKeepTwo1(value, false, "", context);
    }

    /** FormatBigNumKeepTwo1 of a plain value, under the name the broker tracking rows use. */
    public static String FormatBigNumKeepTwoThousand(String value, Context context) {
        return FormatBigNumKeepTwo1(value, false, "", context);
    }

    /** The same text as FormatBigNumKeepTwo1, under the name the lower-case callers use. */
    public static String formatBigNumKeepTwo(String value, boolean isStock, String code, Context context) {
        return FormatBigNumKeepTwo1(value, isStock, code, context);
    }

    /**
     * Big-number text that switches to units only from 10^4 up (two decimals there); smaller
     * values keep the decimals they have.
     */
    public static String moreThanTenThousandKeepTwo(String value, boolean isStock, String code, Context context) {
        return formatBigNumber(value, isStock, code, context, false);
    }

    /** FormatBigNumKeepTwo1 of a value that is not a stock's (no code), for the three-argument callers. */
    public static String formatBigNumKeepTwo(String value, boolean isStock, Context context) {
        return FormatBigNumKeepTwo1(value, isStock, "", context);
    }

    /** FormatBigNumKeepTwo1 of a plain value, under the name the lower-case two-argument callers use. */
    public static String formatBigNumKeepTwo(String value, Context context) {
        return FormatBigNumKeepTwo1(value, false, "", context);
    }

    /**
     * A whole number with thousands separators ("12,500,000"), followed by unit when withUnit;
     * empty, "--" or non-numeric text gives "--".
     */
    public static String forThousandInt(String value, String unit, boolean withUnit) {
        if (TextUtils.isEmpty(value) || "--".equals(value)) {
            return "--";
        }
        try {
            String text = new java.text.DecimalFormat("#,##0", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US))
                    .format(new BigDecimal(value.trim()).setScale(0, java.math.RoundingMode.DOWN));
            return withUnit ? text + unit : text;
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    /**
     * Big-number text for warrant/CBBC volumes and amounts: as FormatBigNumKeepTwo1, but values
     * below 10^4 keep only the decimals they have (a whole number stays whole).
     */
    public static String warrantCbbcFormatBigNum(String value, boolean isStock, String code, Context context) {
        return formatBigNumber(value, isStock, code, context, false);
    }

    private static String formatBigNumber(String value, boolean isStock, String code, Context context,
            boolean smallKeepTwo) {
        if (TextUtils.isEmpty(value) || "--".equals(value)) {
            return "--";
        }
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return "--";
        }
        BigDecimal abs = number.abs();
        int unitRes;
        BigDecimal divisor;
        if (abs.compareTo(new BigDecimal(100000000)) >= 0) {
            divisor = new BigDecimal(100000000);
            unitRes = !isStock ? R.string.base_bilion
                    : isChinaMarket(code) ? R.string.base_bilion_shou : R.string.base_bilion_gu;
        } else if (abs.compareTo(new BigDecimal(10000)) >= 0) {
            divisor = new BigDecimal(10000);
            unitRes = !isStock ? R.string.base_milion
                    : isChinaMarket(code) ? R.string.base_milion_shou : R.string.base_milion_gu;
        } else {
            if (smallKeepTwo) {
                return number.setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
            return number.stripTrailingZeros().scale() <= 0
                    ? number.setScale(0, RoundingMode.HALF_UP).toPlainString()
                    : number.setScale(Math.min(2, number.scale()), RoundingMode.HALF_UP).toPlainString();
        }
        return number.divide(divisor, 2, RoundingMode.HALF_UP).toPlainString() + context.getString(unitRes);
    }

    /**
     * The security type of a rank-list row as the stock pages read it (ItemBaseInfo.m_type): the
     * same letters; a row without one gets an empty type.
     */
    public static String changeStock_footer_type(String type) {
        return type == null ? "" : type;
    }

    /** A US over-the-counter stock: a US code of the OTC security type (MarketUtils3.specialItemType). */
    public static boolean isUSOTC(String code, String type) {
        return isUS(code) && unnamed.MarketUtils3.specialItemType.equals(type);
    }

    /** The STAR market's after-hours fixed-price trading (盘后) is asked for its codes only. */
    public static boolean isNeedRequestPanHouData(String code) {
        return !TextUtils.isEmpty(code) && isSHKeChuangStockCode(code);
    }

    /** Marks an HK SPAC (codes 7800-7899) on the item. */
    public static void setSPACKFlag(ItemBaseInfo info) {
        info.isHKSPACStock = isHK(info.m_itemcode) && com.evdevan.comm.utils.StockUtil.isSPAC(info.m_itemcode);
    }

    /** HK inline warrants (界内证, codes 47000-48999) get the inline-warrant type "K". */
    public static void setHKJeiNeiZhengType(ItemBaseInfo info) {
        if (isHKJeiNeiZheng(info.m_itemcode)) {
            info.m_type = "K";
        }
    }

    public static boolean isHKJeiNeiZheng(String code) {
        if (!isHK(code) || isHKIndex(code)) {
            return false;
        }
        int n = com.evdevan.comm.utils.JNumber.getInteger(code.substring(1));
        return n >= 47000 && n < 49000;
    }

    /** Marks a Shanghai STAR-market (科创板) stock on the item. */
    public static void setSHKeChuangBanType(ItemBaseInfo info) {
        info.isSHKeChuangBan = !TextUtils.isEmpty(info.m_itemcode) && isSHKeChuangStockCode(info.m_itemcode);
    }

    /** formatPrice's text without its trailing zeros, e.g. 12.500 gives "12.5", 3.000 gives "3". */
    public static String formatPriceRemoveFloat(String code, float price) {
        String text = formatPrice(code, price);
        return "--".equals(text) ? text : new BigDecimal(text).stripTrailingZeros().toPlainString();
    }
}
