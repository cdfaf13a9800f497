package com.evdevan.comm.db.bean;

import java.io.Serializable;

/**
 * A news item the user has read: its news id, when, and the read flag.
 */
public class NewsReadStateEntity implements Serializable {

    private String time;
    private boolean isReaded;
    private String newsid;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }
}
