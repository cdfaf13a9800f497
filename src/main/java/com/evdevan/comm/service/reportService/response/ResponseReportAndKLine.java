package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

public class ResponseReportAndKLine extends Response {
    public ItemBaseInfo m_itemBaseInfo;
    public ItemReport m_report;
    public Vector<KLine_Unit> m_units;
    public V_ResponseReportAndKLine todayBean;
    public static final class V_ResponseReportAndKLine {}
}
