package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.base.RequestSmart;

import java.util.ArrayList;

/**
 * Request of the news service (see INewsService); its fields go into the query or the body
 * named without the "m_" prefix.
 */
public class RequestStockLabelList extends RequestSmart {
    public String m_code;
    public ArrayList<String> m_codes = new ArrayList<>();
}
