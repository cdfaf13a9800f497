package com.evdevan.comm.service.reportService.stockdata;

public class ItemBaseInfo {
    public String anpanTrueStockCode;
    public long bbiTime;
    public float hkdcny;
    public int isFutuAnpan;
    public int m_bbi;
    public String m_itemcode;
    public int m_listingdate;
    public String m_name;
    public float m_prevclose;
    public String m_type;
    public String spreadtype;
    public String status;
    public String zdf;
    public static final class V_ItemBaseInfo {}
}
