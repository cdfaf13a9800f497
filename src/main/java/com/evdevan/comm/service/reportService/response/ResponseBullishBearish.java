package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

public class ResponseBullishBearish extends Response {
    /** The stock and how many vote it up and down. */
    public String m_code = "";
    public int m_bullish;
    public int m_bearish;
}
