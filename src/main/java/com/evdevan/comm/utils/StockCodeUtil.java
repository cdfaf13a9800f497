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
}
