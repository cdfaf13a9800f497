package com.evdevan.comm.service.reportService.stockdata.stockEvent;

public class StockInfoSocketReceiveEvent {
}
