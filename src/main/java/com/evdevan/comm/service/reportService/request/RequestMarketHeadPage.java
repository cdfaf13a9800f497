/*
 * Names the market whose head page is requested; the no-argument constructor leaves m_market null.
 */
package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestMarketHeadPage extends Request {
    public String m_market;

    public RequestMarketHeadPage() {
    }

    public RequestMarketHeadPage(String market) {
        m_market = market;
    }
}
