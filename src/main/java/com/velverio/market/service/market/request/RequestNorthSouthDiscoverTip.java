package com.velverio.market.service.market.request;

/** Body of /northSouthTrack/northSouth/GetDiscover: the trade date and the north/south direction. */
public class RequestNorthSouthDiscoverTip {
    /** The HK connect (southbound), as the pages' type 1. */
    public static final int GGT = 1;

    public String tradeDate;
    public int northSouthType;

    public RequestNorthSouthDiscoverTip(String tradeDate, int northSouthType) {
        this.tradeDate = tradeDate;
        this.northSouthType = northSouthType;
    }
}
