package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Pages through a stock's comments after comment m_mid.
 */
public class RequestCommentList extends Request {
    public String m_code = "";
    public String m_mid = "";
}
