/*
 * Request body for a stock's change messages on one date. It has two public string fields, set by
 * the constructor and also reachable through getters and setters that store values unchanged.
 */
package com.velverio.market.service.newsStockService.request;

/**
 * 个股异动消息查询
 */
public class RequestHKStockChangeMessage {
    public String date;
    public String stockCode;

    public RequestHKStockChangeMessage(String date, String stockCode) {
        this.date = date;
        this.stockCode = stockCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
