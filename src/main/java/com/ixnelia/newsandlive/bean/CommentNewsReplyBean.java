package com.ixnelia.newsandlive.bean;

import java.io.Serializable;

/**
 * A reply the user just posted, handed back to the screen that shows the comments: the comment
 * answered (mid) and the reply's id (mid2), time, text, likes, the sender (uid, unm), the person
 * answered (uid2, unm2) and the sender's picture (dinfo.thum_url).
 */
public class CommentNewsReplyBean implements Serializable {
    public String mid;
    public String mid2;
    public String time;
    public String dstr;
    public int likes;
    public String uid;
    public String unm;
    public String uid2;
    public String unm2;
    public CommentNewsBean.Dinfo dinfo = new CommentNewsBean.Dinfo();
}
