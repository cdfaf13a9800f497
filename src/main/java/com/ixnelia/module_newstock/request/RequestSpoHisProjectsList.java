package com.ixnelia.module_newstock.request;

/**
 * Body of the sponsors' history-projects list: one page, of a kind, by search text, sorted or not.
 */
public class RequestSpoHisProjectsList {
    public int pageindex;
    public int pagesize;
    public int type;
    public String searchKey;
    public boolean isSort;

    public RequestSpoHisProjectsList(int pageindex, int pagesize, int type, String searchKey, boolean isSort) {
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.type = type;
        this.searchKey = searchKey;
        this.isSort = isSort;
    }
}
