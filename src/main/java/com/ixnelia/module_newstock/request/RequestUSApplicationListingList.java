package com.ixnelia.module_newstock.request;

/**
 * Body of the US listing-application list: one page.
 */
public class RequestUSApplicationListingList {
    public int pageIndex;
    public int pageSize;

    public RequestUSApplicationListingList(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
