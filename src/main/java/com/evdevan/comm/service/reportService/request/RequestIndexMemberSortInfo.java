package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestIndexMemberSortInfo extends Request {
    public int m_asc;
    public String m_code;
    public String m_para;
}
