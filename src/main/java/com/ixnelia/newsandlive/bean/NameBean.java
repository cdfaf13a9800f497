package com.ixnelia.newsandlive.bean;

/**
 * The date heading of a row in the telegraph list.
 */
public class NameBean {
    private String date;

    public NameBean() {
    }

    public NameBean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
