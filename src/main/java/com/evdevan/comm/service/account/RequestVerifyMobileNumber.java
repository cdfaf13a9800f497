package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Sends or checks a phone verification code (m_action "sendCode" / "checkCode").
 */
public class RequestVerifyMobileNumber extends Request {
    public String m_mobileNumber = "";
    public String m_verifyCode = "";
    public String m_action = "";
    public boolean m_isVerify;
    public String nationCode = "";
}
