/*
 * Request body of a stock code and four ints: type, oldOrNew, pageSize and nowPage. The
 * constructor sets all of them, and they can be edited later.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 个股资金流向
 */
public class RequestStockFm {
    public String stockCode;
    public int type;
    public int oldOrNew;
    public int pageSize;
    public int nowPage;

    /**
     * The four int parameters are adjacent, so swapping pageSize and nowPage, or type and
     * oldOrNew, compiles and goes unnoticed. No value is checked here, zero or negative included.
     */
    public RequestStockFm(String stockCode, int type, int oldOrNew, int pageSize, int nowPage) {
        this.stockCode = stockCode;
        this.type = type;
        this.oldOrNew = oldOrNew;
        this.pageSize = pageSize;
        this.nowPage = nowPage;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOldOrNew() {
        return oldOrNew;
    }

    public void setOldOrNew(int oldOrNew) {
        this.oldOrNew = oldOrNew;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }
}
