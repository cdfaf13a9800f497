package com.ixnelia.personalandmessage.bean;

/** The time header row of the push list: the minute (yyyy-MM-dd HH:mm) its messages were sent. */
public class PushTimeBean {
    public String time;

    public PushTimeBean(String time) {
        this.time = time;
    }
}
