/*
 * Event bundling one trade tick with its stock code and a receiveType int, stored as passed
 * without checks.
 */
package com.velverio.market.service.stockSocket.event;

import com.evdevan.comm.service.reportService.stockdata.TradeTick;

/**
 * 逐笔成交推送
 */
public class StockSocketTradeDetailEvent {
    public int receiveType;
    public String stockCode;
    public TradeTick tradeTick;

    public StockSocketTradeDetailEvent(int receiveType, String stockCode, TradeTick tradeTick) {
        this.receiveType = receiveType;
        this.stockCode = stockCode;
        this.tradeTick = tradeTick;
    }
}
