package com.ixnelia.module_newstock.request;

/**
 * Body of the cornerstone-investor list: one page in an order.
 */
public class RequestPostIPOInvestor {
    public int pageindex;
    public int pagesize;
    public int orderType;
    public int orderAsc;

    public RequestPostIPOInvestor(int pageindex, int pagesize, int orderType, int orderAsc) {
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.orderType = orderType;
        this.orderAsc = orderAsc;
    }
}
