package com.evdevan.comm.service.stockPickingService;

public class StockTag {
    public String m_desc;
    public String m_name;
    public static final class V_StockTag {}
}
