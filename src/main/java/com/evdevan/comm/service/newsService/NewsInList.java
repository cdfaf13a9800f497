package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.newsService.impl.ChannelListBean;
import com.evdevan.comm.service.newsService.impl.StocksBean;

import java.io.Serializable;
import java.util.ArrayList;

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
    /** Set on the phone once the item was opened (the read ids are kept in the news database). */
    public boolean isReaded;
    /** Stocks the item is about; the lists show and link the first. */
    public ArrayList<StocksBean> stocks;
    /** Channels (tags) the item belongs to. */
    public ArrayList<ChannelListBean> channelList;
    /** Where the detail screen was opened from. */
    public String m_FromType;
    public String replyId;
    public String brokerId;
    public boolean isEnterOrg;
    /** Link of the item's PDF (announcements, reports), if any. */
    public String pdf;
}
