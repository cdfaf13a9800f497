package com.velverio.market.module.news.bean;

/**
 * Body of the collect request: the user, the news id and the action (collect or remove).
 */
public class RequestCollectBean {
    private String uid;
    private int action;
    private String news;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setNews(String news) {
        this.news = news;
    }
}
