package com.evdevan.comm.service.reportService;

public class ReportBase {
    public static float TTK_MARKET_TYPE_GF;
    public static float TTK_MARKET_TYPE_GI;
    public static float TTK_MARKET_TYPE_HK;
    public static float TTK_MARKET_TYPE_SB;
    public static float TTK_MARKET_TYPE_SH;
    public static float TTK_MARKET_TYPE_SZ;
    public static float TTK_MARKET_TYPE_US;
    public static final class V_ReportBase {}
}
