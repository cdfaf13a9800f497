package com.evdevan.comm.service.reportService.stockdata;

public class TradeSession {
    public static int m_begin;
    public static int m_end;
    public static final class V_TradeSession {}
}
