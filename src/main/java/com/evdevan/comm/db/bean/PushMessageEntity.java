package com.evdevan.comm.db.bean;

import java.io.Serializable;

/**
 * A push message of the message centre kept on the device: whose, which push, its type and time,
 * and whether it was read.
 */
public class PushMessageEntity implements Serializable {

    private String uid;
    private String pushID;
    private String time;
    private String tp;
    private boolean isReaded;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public boolean getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }
}
