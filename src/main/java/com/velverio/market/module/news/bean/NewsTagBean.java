package com.velverio.market.module.news.bean;

/**
 * A tag tapped in a news page, as its script reports it (JSON): the tag's id and name.
 */
public class NewsTagBean {
    public String id;
    public String tag;
}
