package com.evdevan.comm.service.newsService;

public class NewsInList {
    public String m_nid;
    public static final class V_NewsInList {}
}
