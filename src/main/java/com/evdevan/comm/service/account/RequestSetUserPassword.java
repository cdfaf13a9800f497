package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Changes the password; m_subType says which login ("mobile" or "mail").
 */
public class RequestSetUserPassword extends Request {
    public String m_old = "";
    public String m_new = "";
    public String m_subType = "";
}
