package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Quote-and-OL request of one security: its code, with the session put on it by
 * JybApiUtils.putSession (the report itself now comes over the RDS socket).
 */
public class RequestReportAndOL extends Request {
    public String m_itemcode;
}
