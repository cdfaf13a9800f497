package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;

public class ResponseReportAndKLine extends Response {
    public ItemBaseInfo m_itemBaseInfo;
    public ItemReport m_report;
    public Vector<KLine_Unit> m_units;
    public V_ResponseReportAndKLine todayBean;
    public static final class V_ResponseReportAndKLine {}
}
