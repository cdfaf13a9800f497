package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Sends an SMS verification code.
 */
public class RequestSendMobileCode extends Request {
    public String m_mobile = "";
    public String nationCode = "";
    public String m_action2 = "";
}
