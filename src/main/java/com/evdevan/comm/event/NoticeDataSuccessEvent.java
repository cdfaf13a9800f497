package com.evdevan.comm.event;

/**
 * Posted when the app notices were loaded.
 */
public class NoticeDataSuccessEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
