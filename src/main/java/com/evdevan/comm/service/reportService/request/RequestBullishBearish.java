package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Votes a stock up or down at the price m_nominal.
 */
public class RequestBullishBearish extends Request {
    public String m_code = "";
    public String m_nominal = "";
    /** The stock's name. */
    public String m_cnm = "";
}
