/*
 * Holds a stock code and a broker code with integer delay, type, paging and sorting values plus a
 * language tag, taken by the constructor in field order.
 */
package com.velverio.market.service.market.request;

/**
 * 个股券商属性 (body of /stockData/GetBrokerHoldStockProfiling).
 */
public class RequestBrokerItemData {
    public String stockCode;
    public int isDelay;
    public String brokerCode;
    public int fatype;
    /**
     * Paging here is by pageNo and pagesize, not by the start and count that
     * RequestBrokerHoldStockList uses.
     */
    public int pageNo;
    public int pagesize;
    public int sortId;
    public int asc;
    public String lang;

    public RequestBrokerItemData(String stockCode, int isDelay, String brokerCode, int fatype, int pageNo, int pagesize, int sortId, int asc, String lang) {
        this.stockCode = stockCode;
        this.isDelay = isDelay;
        this.brokerCode = brokerCode;
        this.fatype = fatype;
        this.pageNo = pageNo;
        this.pagesize = pagesize;
        this.sortId = sortId;
        this.asc = asc;
        this.lang = lang;
    }
}
