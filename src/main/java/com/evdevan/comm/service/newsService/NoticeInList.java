package com.evdevan.comm.service.newsService;

import java.io.Serializable;

/**
 * One notice (announcement) of a list: its id, title, time, attachment kind and attachment
 * address, and the header title that the PDF screen shows.
 */
public class NoticeInList implements Serializable {
    public String m_nid;
    public String m_title;
    public String m_time;
    public String m_atta;
    public String m_atta_url;
    public String headerTitle;

    public NoticeInList() {
    }

    /** A notice for the PDF screen: the attachment's address and its title. */
    public NoticeInList(String attaUrl, String title) {
        this.m_atta_url = attaUrl;
        this.m_title = title;
    }
}
