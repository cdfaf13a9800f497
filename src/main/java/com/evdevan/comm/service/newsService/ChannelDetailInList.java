package com.evdevan.comm.service.newsService;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel found by the channel search: its id, title, type (1 a tag, 2 a stock) and tags.
 */
public class ChannelDetailInList implements Serializable {
    public String m_cid;
    public String m_title;
    public String m_NewsTitle;
    public int m_type;
    public String m_img;
    public String m_keywords;
    public ArrayList<String> m_tags = new ArrayList<>();
    /** Whether the user subscribes to the channel (set by the search screens). */
    public boolean isSubscription;
}
