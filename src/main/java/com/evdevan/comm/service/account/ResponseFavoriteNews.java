package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;
import com.evdevan.comm.service.newsService.NewsInList;

public class ResponseFavoriteNews extends Response {
    public Vector<NewsInList> m_news = new Vector<>();
}
