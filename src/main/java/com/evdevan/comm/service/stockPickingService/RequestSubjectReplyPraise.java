package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

/** Praise (operaType 0) or un-praise (1) of a subject's comment. */
public class RequestSubjectReplyPraise extends Request {
    public int operaType;
    public String m_serialno;
}
