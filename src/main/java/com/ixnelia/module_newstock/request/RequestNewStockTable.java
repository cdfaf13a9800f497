package com.ixnelia.module_newstock.request;

/**
 * Body of F10Service/ApplicationListingList: one page of the listing-application table of a market and board, filtered by status label.
 */
public class RequestNewStockTable {
    public String code;
    public String name;
    public int pageIndex;
    public int pageSize;
    public String shortStatus;

    public RequestNewStockTable(String code, String name, int pageIndex, int pageSize, String shortStatus) {
        this.code = code;
        this.name = name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.shortStatus = shortStatus;
    }
}
