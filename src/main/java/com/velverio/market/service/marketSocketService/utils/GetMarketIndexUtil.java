package com.velverio.market.service.marketSocketService.utils;

import android.text.TextUtils;

import com.velverio.market.service.marketSocketService.response.ResponseSocketMarket;

import java.util.ArrayList;

/**
 * 市场排序数据在行情列表（madapterData）中的位置：
 * 指数数据固定放在 {@link #INDEX_DATA}，其余按栏目名第一次出现的顺序依次占位。
 */
public class GetMarketIndexUtil {
    public static final int INDEX_DATA = 0;

    private static final GetMarketIndexUtil instance = new GetMarketIndexUtil();
    private final ArrayList<String> columns = new ArrayList<>();

    private GetMarketIndexUtil() {
    }

    public static GetMarketIndexUtil getInstance() {
        return instance;
    }

    public static boolean isIndexColumn(String columnName) {
        return columnName != null && columnName.toLowerCase().contains("index");
    }

    public synchronized int getMarketDataIndex(ResponseSocketMarket market, int bType, String columnName) {
        if (isIndexColumn(columnName)) {
            return INDEX_DATA;
        }
        String key = TextUtils.isEmpty(columnName) ? (market == null ? "" : market.getSortID() + "_" + bType) : columnName;
        int pos = columns.indexOf(key);
        if (pos < 0) {
            columns.add(key);
            pos = columns.size() - 1;
        }
        return pos + 1;
    }

    /**
     * The name a top index is shown with: the name the quote server gives (in the app's language);
     * the code when it gives none.
     */
    public String getEnIndexName(String code, String name) {
        return name == null || name.isEmpty() ? code : name;
    }

    /** The name the watchlist's index bar shows for the index: the name held with its quote; null when none. */
    public String getMyStockIndexName(String code) {
        com.evdevan.comm.service.reportService.response.SnapIndex index = unnamed.MarketQuoteHelper.getInstance().getSnapIndex(code);
        return index == null ? null : index.name;
    }
}
