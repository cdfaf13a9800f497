package com.evdevan.comm.service.stockPickingService;

public class StockInSubject {
    public String m_code;
    public String m_name;
    public double m_xj;
    public double m_zdf;
}
