package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Asks whether a user name (phone) is taken.
 */
public class RequestCheckUsernameExist extends Request {
    public String m_userName = "";
    public String nationCode = "";
    public String m_type = "";
}
