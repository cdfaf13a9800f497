/*
 * Holds one page request for the broker holding ranking. The date is text, and the delay flag,
 * type, sort column, sort direction, first row and row count are integers, all set by the
 * constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 券商持仓排行 (body of /stockData/getBrokerHoldStockList).
 */
public class RequestBrokerHoldStockList {
    public String date;
    public int isDelay;
    public int type;
    public int sortId;
    public int asc;
    public int start;
    public int count;

    public RequestBrokerHoldStockList(String date, int isDelay, int type, int sortId, int asc, int start, int count) {
        this.date = date;
        this.isDelay = isDelay;
        this.type = type;
        this.sortId = sortId;
        this.asc = asc;
        this.start = start;
        this.count = count;
    }
}
