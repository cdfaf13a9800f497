package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Queries the user's watch list; m_chkCode is the check code of the list the app holds.
 */
public class RequestMyStocks extends Request {
    public String m_chkCode = "";
}
