package com.evdevan.comm.event;

/**
 * Posted (sticky) when the stock search hands a picked stock back to the screen that asked for it:
 * the stock's name and code.
 */
public class SearchStockResultEvent {
    public String stockName;
    public String stockCode;

    public SearchStockResultEvent(String stockName, String stockCode) {
        this.stockName = stockName;
        this.stockCode = stockCode;
    }
}
