package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

/** Labels of several stocks (the service answers it with no list). */
public class RequestStocksTags extends Request {
}
