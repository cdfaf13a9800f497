/*
 * The argument of IStockPickingService.PostComment: m_code and m_dstr; the answer carries only a
 * result code and message.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestPostSubjectComment extends Request {
    public String m_code;
    public String m_dstr;
}
