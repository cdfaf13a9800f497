package com.evdevan.comm.service.newsService;

import java.io.Serializable;

/**
 * A news channel. m_type 0 is a hot channel, 2 a stock channel (keyed by m_keywords), others user channels.
 */
public class ChannelInList implements Serializable {
    public String m_cid;
    public String m_name;
    public String m_title;
    public String m_NewsTitle;
    public int m_type;
    public String m_keywords;
    public String m_img;
    public String m_itemcode;
    public String m_market;

    public ChannelInList() {
    }

    /** A channel as the more-channels list gives it (no name or stock). */
    public ChannelInList(String cid, String title, String img, String name, int type, String keywords) {
        m_cid = cid;
        m_title = title;
        m_img = img;
        m_name = name;
        m_type = type;
        m_keywords = keywords;
    }
}
