package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Likes, unlikes or reads the likes of comment m_mid.
 */
public class RequestStockPraise extends Request {
    public String m_code = "";
    public String m_mid = "";
}
