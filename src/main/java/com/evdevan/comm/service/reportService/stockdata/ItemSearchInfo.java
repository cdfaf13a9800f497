package com.evdevan.comm.service.reportService.stockdata;

public class ItemSearchInfo {
    public String m_itemcode;
    public String m_name;
    public String m_type;
    public static final class V_ItemSearchInfo {}
}
