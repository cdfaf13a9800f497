package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Binds or changes the phone number of the account.
 */
public class RequestBindMobile extends Request {
    public String m_method = "";
    public String m_oldMobile = "";
    public String m_newMobile = "";
    public String m_verify_code = "";
    public String m_new_pwd = "";
    public String m_outuid = "";
}
