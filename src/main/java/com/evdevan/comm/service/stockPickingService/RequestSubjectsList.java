package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestSubjectsList extends Request {
    public String m_type;
    public int pageindex;
    public int pagesize;
    public static final class V_RequestSubjectsList {}
}
