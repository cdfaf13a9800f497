/*
 * Request body holding one string, stockCode, set by the constructor with no format or null check.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 港股牛熊证街货
 */
public class RequestMarketHKNiuXiong {
    public String stockCode;

    public RequestMarketHKNiuXiong(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
