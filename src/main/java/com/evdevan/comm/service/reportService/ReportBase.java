package com.evdevan.comm.service.reportService;

public class ReportBase {
    public static final int TTK_MARKET_TYPE_GF;
    public static final int TTK_MARKET_TYPE_GI;
    public static final int TTK_MARKET_TYPE_HK;
    public static final int TTK_MARKET_TYPE_SB;
    public static final int TTK_MARKET_TYPE_SH;
    public static final int TTK_MARKET_TYPE_SZ;
    public static final int TTK_MARKET_TYPE_US;
}
