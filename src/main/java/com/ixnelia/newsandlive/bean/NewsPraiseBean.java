package com.ixnelia.newsandlive.bean;

/**
 * The comment sent to the news page's script (Praise) as JSON after a like changed.
 */
public class NewsPraiseBean {
    public String mid;
}
