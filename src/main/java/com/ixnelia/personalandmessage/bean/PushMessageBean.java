package com.ixnelia.personalandmessage.bean;

/**
 * One push message of the push list (PersonalPushListActivity, PushMessageBinder): its id, the
 * minute it was sent (yyyy-MM-dd HH:mm), title, text, push type (tp), the push's extras as JSON
 * (what a tap routes by) and whether the user has read it.
 */
public class PushMessageBean {
    public String pushid;
    public String time;
    public String title;
    public String message;
    public String tp;
    public String extra;
    public boolean isReaded;

    public PushMessageBean(String pushid, String time, String title, String message, String tp, String extra, boolean isReaded) {
        this.pushid = pushid;
        this.time = time;
        this.title = title;
        this.message = message;
        this.tp = tp;
        this.extra = extra;
        this.isReaded = isReaded;
    }
}
