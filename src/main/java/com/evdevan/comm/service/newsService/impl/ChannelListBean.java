package com.evdevan.comm.service.newsService.impl;

import java.io.Serializable;

/**
 * A channel (tag) that a news item belongs to: its id and shown name.
 */
public class ChannelListBean implements Serializable {
    public String cid;
    public String name;
}
