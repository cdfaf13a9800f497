package com.velverio.market.module.news.bean;

/**
 * Body of the collected-news list request: the user whose favourites are asked for.
 */
public class RequestUserIdBean {
    public String uid;
}
