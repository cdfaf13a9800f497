package com.ixnelia.newsandlive.bean;

import java.io.Serializable;

/**
 * A comment the user just posted, handed back to the screen that shows the comments: its id
 * (mid), time, text (dstr), the author (uid, unm) and the author's picture (dinfo.thum_url).
 */
public class CommentNewsBean implements Serializable {
    public String uid;
    public String unm;
    public String dstr;
    public String mid;
    public String time;
    public Dinfo dinfo = new Dinfo();

    /** The author's picture. */
    public static class Dinfo implements Serializable {
        public String thum_url;
    }
}
