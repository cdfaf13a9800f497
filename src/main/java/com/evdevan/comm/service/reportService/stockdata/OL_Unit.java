package com.evdevan.comm.service.reportService.stockdata;

public class OL_Unit {
    public float m_avgPrice;
    public int m_date;
    public float m_hight;
    public float m_low;
    public float m_price;
    public int m_shares;
    public int m_time;
    public float m_turnover;
    public static final class V_OL_Unit {}
}
