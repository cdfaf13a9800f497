package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;
import java.util.Vector;
import com.evdevan.comm.service.reportService.stockdata.StockInList;

public class RequestStocksInfo extends Request {
    public Vector<StockInList> m_items;
    public static final class V_RequestStocksInfo {}
}
