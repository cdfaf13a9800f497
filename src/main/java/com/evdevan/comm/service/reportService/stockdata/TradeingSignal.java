package com.evdevan.comm.service.reportService.stockdata;

/**
 * One trading signal on the K-line: its direction ("B" buy, "S" sell), the date (yyyyMMdd), the
 * signal price and how many days it has held.
 */
public class TradeingSignal {
    public String m_dir;
    public int m_date;
    public float m_price;
    public int m_days;
}
