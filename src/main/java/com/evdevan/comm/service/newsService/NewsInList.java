package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.newsService.impl.ChannelListBean;
import com.google.gson.annotations.SerializedName;
import com.evdevan.comm.service.newsService.impl.StocksBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One news item of a list (channel, tag, stock or collected news). Gson reads the server's keys
 * (without the m_ prefix), as INewsServiceParser does.
 */
public class NewsInList implements Serializable {
    @SerializedName("nid")
    public String m_nid;
    @SerializedName("cid")
    public String m_cid;
    @SerializedName("title")
    public String m_title;
    @SerializedName("summary")
    public String m_summary;
    @SerializedName("source")
    public String m_source;
    @SerializedName("time")
    public String m_time;
    @SerializedName("img")
    public String m_img;
    @SerializedName("orginImg")
    public String m_orginImg;
    @SerializedName("views")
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
