package com.evdevan.comm.service.reportService.stockdata;

public class KLine_Unit {
    public float m_close;
    public int m_date;
    public float m_high;
    public float m_low;
    public int m_minute;
    public float m_open;
    public float m_prevclose;
    public double m_shares;
    public double m_turnover;
    /** Set by the zig-zag indicator on the bars where the line turns. */
    public boolean isZigZagPoint;
}
