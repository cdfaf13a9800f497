package com.evdevan.comm.service.newsService;

import java.io.Serializable;

/**
 * One news item of a list (channel, tag, stock or collected news).
 */
public class NewsInList implements Serializable {
    public String m_nid;
    public String m_cid;
    public String m_title;
    public String m_summary;
    public String m_source;
    public String m_time;
    public String m_img;
    public String m_orginImg;
    public int m_views;
    /** Opens the detail with the enterprise (institution) parameter. */
    public boolean isEnterOrg;
    /** The broker whose news this is, if any. */
    public String brokerId;
}
