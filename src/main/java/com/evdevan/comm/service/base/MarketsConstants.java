package com.evdevan.comm.service.base;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;

/**
 * Stock-and-market types: one number for the market of a code together with its security type
 * (m_type: "I" index, "W" warrant, "N" callable bull/bear contract, "F" fund, "K" inline
 * warrant, "B" mainland block, ReportBase.TTK_MARKET_TYPE_US_OPTION option, anything else a
 * stock).
 */
public class MarketsConstants {
    // The app's own numbers, as its callers test them (StockTabsConfig, MarketQuoteHelper,
    // MarketAuthorityUtils); funds/ETFs share their market's stock type (told apart by ETF lookups).
    public static final int UNKNOWN = 0;
    public static final int A_STOCK = 2;
    public static final int HK_INDEX = 3;
    public static final int HK_STOCK = 4;
    public static final int HK_WARRANT = 5;
    public static final int HK_CBBC = 6;
    public static final int HK_FUND = HK_STOCK;
    public static final int US_STOCK = 8;
    public static final int US_INDEX = 7;
    public static final int US_OPTION = 101;
    public static final int US_FUND = US_STOCK;
    public static final int HK_INLINE_WARRANT = 13;
    public static final int A_BLOCK = 12;
    public static final int HK_FUTURES = 11;
    public static final int A_INDEX = 1;
    public static final int A_FUND = A_STOCK;
    public static final int GLOBAL = 16;

    /** Whether a tick without a buy/sell direction still shows the neutral arrow: Hong Kong items. */
    public static boolean isNeedUpDownArrow(ItemBaseInfo info) {
        return info != null && ReportBase.isHK(info.m_itemcode);
    }

    /** Whether the item is an HK futures code. */
    public static boolean isHKQH(ItemBaseInfo info) {
        return info != null && ReportBase.isHKQH(info.m_itemcode);
    }

    public static int getStockAndMarketType(ItemBaseInfo info) {
        if (info == null) {
            return UNKNOWN;
        }
        String code = info.m_itemcode;
        String type = info.m_type;
        if (ReportBase.isHKQH(code)) {
            return HK_FUTURES;
        }
        if (ReportBase.isHK(code)) {
            if ("I".equals(type)) {
                return HK_INDEX;
            } else if ("W".equals(type)) {
                return HK_WARRANT;
            } else if ("N".equals(type)) {
                return HK_CBBC;
            } else if ("F".equals(type)) {
                return HK_FUND;
            } else if ("K".equals(type)) {
                return HK_INLINE_WARRANT;
            }
            return HK_STOCK;
        }
        if (ReportBase.isUS(code)) {
            if ("I".equals(type)) {
                return US_INDEX;
            } else if (ReportBase.TTK_MARKET_TYPE_US_OPTION.equals(type)) {
                return US_OPTION;
            } else if ("F".equals(type)) {
                return US_FUND;
            }
            return US_STOCK;
        }
        if (ReportBase.isChinaMarket(code)) {
            if ("I".equals(type)) {
                return A_INDEX;
            } else if ("B".equals(type)) {
                return A_BLOCK;
            } else if ("F".equals(type)) {
                return A_FUND;
            }
            return A_STOCK;
        }
        if (ReportBase.isGW(code)) {
            return GLOBAL;
        }
        return UNKNOWN;
    }
}
