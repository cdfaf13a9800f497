/*
 * Request body of a stock code followed by four ints: gsjs, dtzf, sortType and sortOrder. The
 * constructor sets all of them, and they stay open to change through the public fields or setters.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 行业资金流向
 */
public class RequestIndustryFm {
    public String stockCode;
    public int gsjs;
    public int dtzf;
    public int sortType;
    public int sortOrder;

    /**
     * The four int parameters sit side by side. Passing sortType and sortOrder, or gsjs and dtzf,
     * in the wrong order compiles and stores the wrong values with no error.
     */
    public RequestIndustryFm(String stockCode, int gsjs, int dtzf, int sortType, int sortOrder) {
        this.stockCode = stockCode;
        this.gsjs = gsjs;
        this.dtzf = dtzf;
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getGsjs() {
        return gsjs;
    }

    public void setGsjs(int gsjs) {
        this.gsjs = gsjs;
    }

    public int getDtzf() {
        return dtzf;
    }

    public void setDtzf(int dtzf) {
        this.dtzf = dtzf;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
