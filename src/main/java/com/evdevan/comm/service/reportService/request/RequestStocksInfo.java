/*
 * Carries a list of item strings, empty on construction, for a stocks-info request.
 */
package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;
import java.util.Vector;

public class RequestStocksInfo extends Request {
    public Vector<String> m_items = new Vector<>();
}
