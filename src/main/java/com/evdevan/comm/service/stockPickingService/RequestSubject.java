/*
 * The argument of IStockPickingService.querySubject, naming the one subject wanted by its
 * m_serialno.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestSubject extends Request {
    public String m_serialno;
}
