package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Saves the price alarm of one stock.
 */
public class RequestSetStockAlarmInfo extends Request {
    public String m_itemcode = "";
    public StockAlarmInfo m_alarmInfo = new StockAlarmInfo();
}
