package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestBlockSortInfo extends Request {
    public int m_asc;
    public int m_blockType;
    public String m_code;
    public String m_group;
    public String m_market;
    public String m_para;
    public int m_start;
    public int m_top;
    public int period;
}
