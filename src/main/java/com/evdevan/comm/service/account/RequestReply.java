package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Pages through replies to the user: m_num items after m_mid.
 */
public class RequestReply extends Request {
    public int m_num;
    public String m_mid = "";
    public int type;
}
