package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Lists the stocks the session user has set price alerts for.
 */
public class RequestAlarmStocksList extends Request {
}
