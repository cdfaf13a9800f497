package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.response.Response;

import java.util.Vector;

/**
 * Reply of the news service; INewsServiceParser fills it from the reply's "data" object, each
 * field from the key named without the "m_" prefix.
 */
public class ResponseLabelNews extends Response {
    public int m_totalNum;
    /** Id of the page's last item; the next page is asked for after it. */
    public String lastId;
    public Vector<NewsInList> m_news = new Vector<>();
}
