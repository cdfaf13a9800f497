package com.velverio.market.service.market.request;

/** Body of /northSouthTrack/northSouth/stockAnalysisShareholding: one stock's holdings over days, one page. */
public class RequestStockAnalysisShareholding {
    public int pageIndex;
    public int pageSize;
    public String itemcode;
    public int days;

    public RequestStockAnalysisShareholding(int pageIndex, int pageSize, String itemcode, int days) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.itemcode = itemcode;
        this.days = days;
    }
}
