package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Resets a forgotten password with a phone verification code.
 */
public class RequestSetNewPassword extends Request {
    public String m_phoneNumber = "";
    public String m_vcode = "";
    public String m_newPassword = "";
    public String nationCode = "";
}
