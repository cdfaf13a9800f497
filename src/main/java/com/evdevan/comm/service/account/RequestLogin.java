package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Login with user name (or phone) and password.
 */
public class RequestLogin extends Request {
    public String m_userName = "";
    public String m_passowrd = "";
    public String nationCode = "";
    public String m_type = "";
}
