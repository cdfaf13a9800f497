package com.evdevan.comm.service.reportService.stockdata.stockEvent;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;

/**
 * Posted when the stock socket delivers a quote for stockCode; receiveType is the socket command.
 */
public class StockInfoSocketReceiveEvent {
    public int receiveType;
    public String stockCode;
    public ItemReport itemReport;

    public StockInfoSocketReceiveEvent(int receiveType, String stockCode, ItemReport itemReport) {
        this.receiveType = receiveType;
        this.stockCode = stockCode;
        this.itemReport = itemReport;
    }
}
