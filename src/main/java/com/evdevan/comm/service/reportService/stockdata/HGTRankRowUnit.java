package com.evdevan.comm.service.reportService.stockdata;

public class HGTRankRowUnit {
    public StockInList a;
    public float bj;
    public StockInList h;
    public String m_code;
    public String name;
    public static final class V_HGTRankRowUnit {}
}
