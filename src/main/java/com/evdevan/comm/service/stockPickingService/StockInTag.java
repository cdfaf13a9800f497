package com.evdevan.comm.service.stockPickingService;

public class StockInTag {
    public static String m_code;
    public static final class V_StockInTag {}
}
