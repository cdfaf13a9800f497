/*
 * Holds one page of the change query, and two endpoints share it. The trade date and direction are
 * text, and the connect type, share type, sort direction, page number and page size are integers.
 */
package com.velverio.market.service.market.request;

/**
 * 沪深股通资金/持股变动 (body of GetNorthSouthHoldChange and GetNorthSouthCapitalDetail).
 */
public class RequestMoneyFlow {
    public String tradeDate;
    public String northSouthType;
    public int sgtType;
    /**
     * StockShareType keeps its capital first letter exactly as written.
     */
    public int StockShareType;
    public int asc;
    public int pageNo;
    public int pageSize;

    public RequestMoneyFlow(String tradeDate, String northSouthType, int sgtType, int StockShareType, int asc, int pageNo, int pageSize) {
        this.tradeDate = tradeDate;
        this.northSouthType = northSouthType;
        this.sgtType = sgtType;
        this.StockShareType = StockShareType;
        this.asc = asc;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
