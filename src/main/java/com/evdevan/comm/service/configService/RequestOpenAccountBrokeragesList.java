/*
 * Same four fields as RequestBrokeragesList; IConfigService.queryOpenAccountBrokeragesList takes
 * this type as its argument.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;

public class RequestOpenAccountBrokeragesList extends Request {
    public String m_martket;
    public String m_mode;
    public int m_page;
    public int m_pageNumber;
}
