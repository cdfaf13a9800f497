/*
 * Holds the change ranking query: a direction as text, then integer sort, type, version and start,
 * taken by the constructor in that order.
 */
package com.velverio.market.service.market.request;

/**
 * 沪深股通增减持排行榜 (body of GetNorthSouthChangeRank).
 */
public class RequestUpBang {
    public String northSouthType;
    public int sort;
    public int type;
    public int version;
    public int start;

    public RequestUpBang(String northSouthType, int sort, int type, int version, int start) {
        this.northSouthType = northSouthType;
        this.sort = sort;
        this.type = type;
        this.version = version;
        this.start = start;
    }
}
