package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

public class ResponseMarketHeadPage extends Response {
    public MarketStates m_marketStatus;
    public static final class V_ResponseMarketHeadPage {}
}
