/*
 * Carries only the stock code and the push type that arrived, with no market data attached.
 */
package com.velverio.market.service.stockSocket.event;

/**
 * 美股盘前盘后数据推送（11070 / 11075）
 */
public class StockSocketUSAfterEvent {
    public int protocolType;
    public String stockCode;

    public StockSocketUSAfterEvent(int protocolType, String stockCode) {
        this.protocolType = protocolType;
        this.stockCode = stockCode;
    }
}
