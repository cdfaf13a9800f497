package com.evdevan.comm.service.reportService.stockdata;

import java.util.Vector;
import java.util.Map;

public class OL_Data {
    public V_OL_Data avgPriceBean;
    public Vector<String> dateArr;
    public int m_date;
    public float m_grey;
    public TradeSession m_greySession;
    public Map<String,Vector<OL_Unit>> m_moreUnitsDic;
    public Vector<TradeSession> m_tses;
    public Vector<OL_Unit> m_units;
    public int tklastpos;
    public static final class V_OL_Data {}
}
