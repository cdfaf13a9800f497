package com.velverio.market.service.market.request;

/**
 * Body of the comment list request (/jybapp/NewsService/QueryCommentList): how many rows, of which
 * news item, in which order.
 */
public class RequestNewsDiscuss {
    public int rows;
    public String newsId;
    public String sort;

    public RequestNewsDiscuss(int rows, String newsId, String sort) {
        this.rows = rows;
        this.newsId = newsId;
        this.sort = sort;
    }
}
