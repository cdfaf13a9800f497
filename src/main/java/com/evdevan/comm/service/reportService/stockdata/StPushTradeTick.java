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
    /** The stock's code. */
    public String code;
    /** The broker number (0: none). */
    public int sBrokerNo;
    /** Direction: 1 outer (bought), 2 inner (sold), else neutral. */
    public int cInOutFlag;
}
