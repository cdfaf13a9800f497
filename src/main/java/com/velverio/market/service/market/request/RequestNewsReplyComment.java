/*
 * Holds a reply to a comment as five strings, taken by the constructor in field order: commentId,
 * the reply text, commentUnique, replyType and replyId. Nothing here checks them.
 */
package com.velverio.market.service.market.request;

/**
 * Body of a reply to a comment (/jybapp/NewsService/ReplyComment).
 */
public class RequestNewsReplyComment {
    public String commentId;
    public String replycontent;
    public String commentUnique;
    public String replyType;
    public String replyId;

    public RequestNewsReplyComment(String commentId, String replycontent, String commentUnique, String replyType, String replyId) {
        this.commentId = commentId;
        this.replycontent = replycontent;
        this.commentUnique = commentUnique;
        this.replyType = replyType;
        this.replyId = replyId;
    }
}
