package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Replies to comment m_mid2 of user m_uid2 (m_unm2).
 */
public class RequestReplyComment extends Request {
    public String m_code = "";
    public String m_dstr = "";
    public String m_mid2 = "";
    public String m_uid2 = "";
    public String m_unm2 = "";
}
