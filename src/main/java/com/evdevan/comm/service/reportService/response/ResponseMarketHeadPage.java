package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

public class ResponseMarketHeadPage extends Response {
    public MarketStates m_marketStatus = new MarketStates();
}
