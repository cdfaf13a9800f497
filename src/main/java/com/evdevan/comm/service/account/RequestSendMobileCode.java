package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Sends an SMS verification code.
 */
public class RequestSendMobileCode extends Request {
    public String m_mobile = "";
    public String nationCode = "";
    public String m_action2 = "";
    /** The picture code typed in the check before the SMS code is sent. */
    public String m_captcha = "";
    /** The SMS code the user received, when it is being checked. */
    public String m_vcode = "";
}
