package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.base.RequestSmart;

/**
 * Request of the news service (see INewsService); its fields go into the query or the body
 * named without the "m_" prefix.
 */
public class RequestStockNewsList extends RequestSmart {
    public String m_itemcode;
    /** The organisation (broker) code the news is asked for. */
    public String m_org;
    public String m_type;
    public int m_page;
    public int m_pageNumber;
    public int m_sumlen;
    public String lastId;
}
