package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

public class RequestLogin extends Request {
    public String m_passowrd;
    public String m_userName;
}
