/*
 * Holds the query values as public fields set positionally by the constructor. Several ints sit
 * side by side, so the argument order must follow the field list, because a swap still compiles.
 */
package com.ixnelia.quotes.quotes.bean.request;

/**
 * 沪深股通股市发现 (body of GetNorthSouthDiscover).
 */
public class MarketGetCapitalDetailRequest {
    public String northSouthType;
    public int isDelay;
    public int sortId;
    public int asc;
    public int start;
    public int count;
    public int version;
    public int type;

    public MarketGetCapitalDetailRequest(String northSouthType, int isDelay, int sortId, int asc, int start, int count, int version, int type) {
        this.northSouthType = northSouthType;
        this.isDelay = isDelay;
        this.sortId = sortId;
        this.asc = asc;
        this.start = start;
        this.count = count;
        this.version = version;
        this.type = type;
    }
}
