package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Pages through the user's own comments: m_num items after m_mid.
 */
public class RequestMyPoint extends Request {
    public int m_num;
    public String m_mid = "";
}
