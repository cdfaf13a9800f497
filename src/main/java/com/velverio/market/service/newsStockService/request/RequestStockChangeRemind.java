/*
 * Request body with a single public stock code, set by the constructor or setStockCode;
 * getStockCode returns it unchanged.
 */
package com.velverio.market.service.newsStockService.request;

/**
 * 个股异动提醒查询
 */
public class RequestStockChangeRemind {
    public String stockCode;

    public RequestStockChangeRemind(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
