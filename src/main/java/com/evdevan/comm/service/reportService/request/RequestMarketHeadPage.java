package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestMarketHeadPage extends Request {
    public String m_market;
}
