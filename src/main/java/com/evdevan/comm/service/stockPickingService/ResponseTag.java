/*
 * The answer to queryTag; m_tag stays null unless the result is 1 and the reply's "data" is an
 * object.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;

public class ResponseTag extends Response {
    public StockTag m_tag;
}
