package com.evdevan.comm.service.newsService;

import java.io.Serializable;

/**
 * One announcement of a stock: its id, title, time and the address of its attachment.
 */
public class NoticeInList implements Serializable {
    public String m_nid;
    public String m_title;
    public String m_time;
    public String m_atta_url;
}
