package com.evdevan.comm.service.stockPickingService;

public class StockInSubject {
    public static String m_code;
    public static String m_name;
    public double m_xj;
    public static double m_zdf;
    public static final class V_StockInSubject {}
}
