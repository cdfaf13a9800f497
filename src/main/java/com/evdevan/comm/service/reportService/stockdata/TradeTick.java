package com.evdevan.comm.service.reportService.stockdata;

public class TradeTick {
    public int mUSPanStatus;
    public int m_brokerNumber;
    public int m_dir;
    public int m_lastpos;
    public float m_price;
    public int m_time;
    public char m_tradeType;
    public String m_usBrokerNumber;
    public int m_vol;
    public float turnover;
    /** A placeholder row (no trade yet), which the list leaves undrawn. */
    public boolean m_isDefualt;
}
