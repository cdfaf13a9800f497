package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Silent login of a broker customer with the broker's key.
 */
public class RequestBrokerAdminLogin extends Request {
    public String m_userName = "";
    public String m_passowrd = "";
    public String m_key = "";
}
