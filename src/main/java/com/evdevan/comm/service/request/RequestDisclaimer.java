package com.evdevan.comm.service.request;

import com.evdevan.comm.service.base.Request;

/**
 * Asks for the market-data disclaimer text; m_type "0" is the quote disclaimer.
 */
public class RequestDisclaimer extends Request {
    public String m_type = "0";
}
