package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

/**
 * The price alarm settings of one stock, as the JSON text the server keeps.
 */
public class ResponseStockAlarmInfo extends Response {
    public String m_alarmInfo = "";
}
