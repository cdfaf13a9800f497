package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Login through the broker's CMS account.
 */
public class RequestBrokerCMSLogin extends Request {
    public String m_userName = "";
    public String m_passowrd = "";
    public String m_key = "";
}
