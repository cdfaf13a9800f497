package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

public class RequestBindMobile extends Request {
    public String m_newMobile;
}
