package com.velverio.market.service.market.request;

/**
 * Body of a comment's like or unlike: the kind of comment and its id.
 */
public class RequestNewsDiscussLikes {
    public String commentType;
    public String commentId;

    public RequestNewsDiscussLikes(String commentType, String commentId) {
        this.commentType = commentType;
        this.commentId = commentId;
    }
}
