/*
 * The argument of IStockPickingService.markSubject, which answers with a plain Response: an
 * operation type in m_operType and the subject's m_serialno.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestMarkSubject extends Request {
    public int m_operType;
    public String m_serialno;
}
