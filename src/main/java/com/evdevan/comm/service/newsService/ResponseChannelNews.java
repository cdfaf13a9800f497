package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

/**
 * Reply of the news service; INewsServiceParser fills it from the reply's "data" object, each
 * field from the key named without the "m_" prefix.
 */
public class ResponseChannelNews extends Response {
    public String m_cid;
    public int m_totalNum;
    public ArrayList<NewsInList> m_news = new ArrayList<>();
}
