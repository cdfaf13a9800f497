package com.ixnelia.module_newstock.request;

/**
 * Body of F10Service/ListedStocks: one page of the stocks a sponsor brought to market.
 */
public class RequestListedMarket {
    public String code;
    public int sponsorType;
    public int pageIndex;
    public int pageSize;

    public RequestListedMarket(String code, int sponsorType, int pageIndex, int pageSize) {
        this.code = code;
        this.sponsorType = sponsorType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
