package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.base.RequestSmart;

/**
 * Request of the news service (see INewsService); its fields go into the query or the body
 * named without the "m_" prefix.
 */
public class RequestStockNoticeList extends RequestSmart {
    public String m_itemcode;
    public int m_page;
    public int m_pageNumber;
}
