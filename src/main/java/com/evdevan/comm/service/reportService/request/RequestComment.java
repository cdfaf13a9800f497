package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Posts a comment on a stock.
 */
public class RequestComment extends Request {
    public String m_code = "";
    public String m_dstr = "";
}
