/*
 * The argument of IStockPickingService.queryTag: the label's m_serialno and which page of its
 * stocks (m_pageindex) to fetch.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestTag extends Request {
    public int m_pageindex;
    public String m_serialno;
}
