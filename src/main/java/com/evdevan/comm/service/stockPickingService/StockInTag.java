package com.evdevan.comm.service.stockPickingService;

public class StockInTag {
    public String m_code;
}
