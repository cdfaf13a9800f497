package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

/**
 * The price alarm settings of one stock.
 */
public class ResponseStockAlarmInfo extends Response {
    public StockAlarmInfo m_alarmInfo = new StockAlarmInfo();
}
