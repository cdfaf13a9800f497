package com.ixnelia.newsandlive.bean;

/**
 * Body of a follow change (/news/category/updateFollow): the category, the action and the user.
 */
public class RequestDepthMyNews {
    public String category;
    public int action;
    public int userId;

    public RequestDepthMyNews(String category, int action, int userId) {
        this.category = category;
        this.action = action;
        this.userId = userId;
    }
}
