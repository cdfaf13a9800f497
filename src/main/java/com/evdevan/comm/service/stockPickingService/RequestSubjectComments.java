/*
 * The argument of IStockPickingService.querySubjectComments: m_mid, the subject's m_serialno and
 * m_type, all passed as strings.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestSubjectComments extends Request {
    public String m_mid;
    public String m_serialno;
    public String m_type;
}
