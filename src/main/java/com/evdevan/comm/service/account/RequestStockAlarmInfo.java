package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Reads the price alarm of one stock.
 */
public class RequestStockAlarmInfo extends Request {
    public String m_itemcode = "";
}
