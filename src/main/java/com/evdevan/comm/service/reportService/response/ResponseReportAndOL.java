package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;

public class ResponseReportAndOL extends Response {
    public boolean isAhStock;
    public ItemBaseInfo m_itemBaseInfo;
    public MarketStates m_marketStates;
    public OL_Data m_ol;
    public ItemReport m_report;
    public ArrayList<OL_Data> ol_datas;
    public ItemBaseInfo snap;
    public ArrayList<SnapIndex> snapIndexs;
    public static final class V_ResponseReportAndOL {}
}
