package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.RequestSmart;

/** One page of a stock's road-show news. */
public class RequestRoadShow extends RequestSmart {
    public String m_code;
    public int m_page;
}
