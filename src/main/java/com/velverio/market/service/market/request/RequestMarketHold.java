/*
 * Holds one page of the holding query. The trade date and direction are text, and the sort column,
 * sort direction, page number and page size are integers, all set by the constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 沪深股通持股 (body of GetNorthSouthHold; the same keys as its query).
 */
public class RequestMarketHold {
    public String tradeDate;
    public String northSouthType;
    public int sort;
    public int asc;
    public int pageNo;
    public int pageSize;

    public RequestMarketHold(String tradeDate, String northSouthType, int sort, int asc, int pageNo, int pageSize) {
        this.tradeDate = tradeDate;
        this.northSouthType = northSouthType;
        this.sort = sort;
        this.asc = asc;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
