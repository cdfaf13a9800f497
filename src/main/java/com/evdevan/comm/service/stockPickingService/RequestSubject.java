package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestSubject extends Request {
    public V_SubjectInList m_serialno;
    public static final class V_RequestSubject {}
}
