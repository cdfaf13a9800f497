package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Registers an account with a verified phone number.
 */
public class RequestRegistAccount extends Request {
    public String m_mobileNumber = "";
    public String m_verifyCode = "";
    public String m_userName = "";
    public String m_password = "";
    public String nationCode = "";
    public String m_type = "";
}
