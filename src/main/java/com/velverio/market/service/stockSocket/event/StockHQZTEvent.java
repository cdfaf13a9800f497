/*
 * Event carrying a stock code and its new quote status string, both stored as given; toString
 * prints both.
 */
package com.velverio.market.service.stockSocket.event;

/**
 * 合约信息推送（11047）：个股行情状态变化
 */
public class StockHQZTEvent {
    public String status;
    public String stockCode;

    public StockHQZTEvent(String status, String stockCode) {
        this.status = status;
        this.stockCode = stockCode;
    }

    @Override
    public String toString() {
        return "StockHQZTEvent{status='" + status + "', stockCode='" + stockCode + "'}";
    }
}
