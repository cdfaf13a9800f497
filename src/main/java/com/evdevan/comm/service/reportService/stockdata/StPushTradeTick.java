package com.evdevan.comm.service.reportService.stockdata;

/**
 * One pushed full-tick trade of a stock: price, time (HHmmss), shares, tick id and trade type
 * (its first character is the TradeTick's m_tradeType).
 */
public class StPushTradeTick {
    public float fPrice;
    public int time;
    public int nShare;
    public int nTickID;
    public String cType;
}
