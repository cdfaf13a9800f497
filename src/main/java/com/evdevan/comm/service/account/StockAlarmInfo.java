package com.evdevan.comm.service.account;

/**
 * One stock's price alert: the high and low prices and the change percentage that trigger it
 * (0 = unset) and whether it is sent as a notice (1) or not (0).
 */
public class StockAlarmInfo implements java.io.Serializable {
    public String m_itemcode = "";
    public float m_highPrice;
    public float m_lowPrice;
    public float m_zdf;
    public int m_notice;
}
