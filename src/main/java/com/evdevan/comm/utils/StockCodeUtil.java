package com.evdevan.comm.utils;

import com.evdevan.comm.service.reportService.ReportBase;

/**
 * Stock code helpers.
 */
public class StockCodeUtil {

    /** Item-code prefix of a market ("HK", "US", "SH", "SZ", any case); "" for others. */
    public static String marketCodeToPrefix(String market) {
        if (market == null) {
            return "";
        }
        switch (market.toUpperCase()) {
            case "HK":
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_HK);
            case "US":
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_US);
            case "SH":
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_SH);
            case "SZ":
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_SZ);
            default:
                return "";
        }
    }

    /** A market-prefixed item code shown with its market ("E00700" gives "00700.HK"); others as they are. */
    public static String getAllStockCode(String code) {
        if (code == null || code.length() < 2) {
            return code;
        }
        String market;
        switch (code.charAt(0)) {
            case ReportBase.TTK_MARKET_TYPE_HK:
                market = "HK";
                break;
            case ReportBase.TTK_MARKET_TYPE_US:
                market = "US";
                break;
            case ReportBase.TTK_MARKET_TYPE_SH:
                market = "SH";
                break;
            case ReportBase.TTK_MARKET_TYPE_SZ:
                market = "SZ";
                break;
            default:
                return code;
        }
        return code.substring(1) + "." + market;
    }

    /**
     * The price step up from price: HK prices from the spread table named by spreadType
     * (HKFullTickUtils), others a cent.
     */
    public static double getPriceUpDiffForMarket(float price, String market, String itemType, String spreadType) {
        if ("HK".equalsIgnoreCase(market)) {
            return HKFullTickUtils.getSpreadtype(1, spreadType, price);
        }
        return 0.01;
    }
}
