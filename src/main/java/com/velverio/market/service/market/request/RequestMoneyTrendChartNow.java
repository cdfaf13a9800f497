/*
 * Holds the minute trend query for one industry block. Unlike RequestMoneyTrendChart, its count is
 * text, and the constructor takes the block code first and the trade date last.
 */
package com.velverio.market.service.market.request;

/**
 * 行业资金流入分时图 (body of GetNorthSouthIndustryTrendMinute).
 */
public class RequestMoneyTrendChartNow {
    public String blockIndexCode;
    public String northSouthType;
    public String count;
    public String tradeDate;

    public RequestMoneyTrendChartNow(String blockIndexCode, String northSouthType, String count, String tradeDate) {
        this.blockIndexCode = blockIndexCode;
        this.northSouthType = northSouthType;
        this.count = count;
        this.tradeDate = tradeDate;
    }
}
