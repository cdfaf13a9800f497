/*
 * Holds the industry trend query: a trade date and direction as text and an integer count, all set
 * by the constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 行业资金流入趋势图 (body of GetNorthSouthIndustryTrend).
 */
public class RequestMoneyTrendChart {
    public String tradeDate;
    public String northSouthType;
    public int count;

    public RequestMoneyTrendChart(String tradeDate, String northSouthType, int count) {
        this.tradeDate = tradeDate;
        this.northSouthType = northSouthType;
        this.count = count;
    }
}
