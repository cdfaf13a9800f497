/*
 * Request body of four strings: stockCode, type, issuerId and page.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 牛熊证数据查询
 */
public class RequestCBBCData {
    public String stockCode;
    public String type;
    public String issuerId;
    /**
     * page is text, not a number, so a caller holding a numeric page must convert it to text
     * first.
     */
    public String page;

    /**
     * All four parameters are Strings, so any two swapped in a call still compile and land in the
     * wrong fields.
     */
    public RequestCBBCData(String stockCode, String type, String issuerId, String page) {
        this.stockCode = stockCode;
        this.type = type;
        this.issuerId = issuerId;
        this.page = page;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
