package com.evdevan.comm.service.reportService.stockdata;

public class MarketStates {
    public String A = "";
    public String B = "";
    public String C = "";
    public String E = "";
    public String EQ = "";
    public String F = "";
    public String N = "";
    public String X = "";
    /** The market state as text (e.g. closed), when the server gives it. */
    public String m_statusDesc = "";
}
