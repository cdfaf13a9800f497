/*
 * Carries one stock code and a date range for a trading-signal query; the only constructor sets
 * all three, replacing the empty-string defaults.
 */
package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Buy/sell signals of one stock between two dates (yyyyMMdd).
 */
public class RequestTradingSignal extends Request {
    public String m_code = "";
    public String m_startDate = "";
    public String m_endDate = "";

    public RequestTradingSignal(String code, String startDate, String endDate) {
        this.m_code = code;
        this.m_startDate = startDate;
        this.m_endDate = endDate;
    }
}
