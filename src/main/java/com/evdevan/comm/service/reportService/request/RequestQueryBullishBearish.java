package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Reads a stock's up/down votes.
 */
public class RequestQueryBullishBearish extends Request {
    public String m_code = "";
}
