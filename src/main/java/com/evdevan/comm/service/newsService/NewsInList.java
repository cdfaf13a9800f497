package com.evdevan.comm.service.newsService;

public class NewsInList {
    public String m_nid;
}
