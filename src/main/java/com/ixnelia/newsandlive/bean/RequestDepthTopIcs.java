package com.ixnelia.newsandlive.bean;

/**
 * Body of the featured columns request (/news/category/getFeaturedTopics): a page of pageSize
 * columns of the category after lastId, for the user.
 */
public class RequestDepthTopIcs {
    public String categoryId;
    public String action;
    public int pageSize;
    public String userId;
    public String lastId;

    public RequestDepthTopIcs(String categoryId, String action, int pageSize, String userId, String lastId) {
        this.categoryId = categoryId;
        this.action = action;
        this.pageSize = pageSize;
        this.userId = userId;
        this.lastId = lastId;
    }
}
