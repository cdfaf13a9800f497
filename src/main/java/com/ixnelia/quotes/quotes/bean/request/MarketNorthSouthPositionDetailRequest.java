/*
 * Public fields set positionally by the constructor. Here northSouthType is an int, while the
 * capital detail request takes it as a string, and the five trailing ints are easy to swap
 * unnoticed.
 */
package com.ixnelia.quotes.quotes.bean.request;

/**
 * 北上/南下资金增持榜 (body of GetNorthSouthPositionDetail).
 */
public class MarketNorthSouthPositionDetailRequest {
    public int northSouthType;
    public String tradeDate;
    public int start;
    public int count;
    public int asc;
    public int sort;
    public int version;

    public MarketNorthSouthPositionDetailRequest(int northSouthType, String tradeDate, int start, int count, int asc, int sort, int version) {
        this.northSouthType = northSouthType;
        this.tradeDate = tradeDate;
        this.start = start;
        this.count = count;
        this.asc = asc;
        this.sort = sort;
        this.version = version;
    }
}
