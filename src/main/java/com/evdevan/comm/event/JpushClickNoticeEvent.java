package com.evdevan.comm.event;

/**
 * Posted when the user tapped a push notification.
 */
public class JpushClickNoticeEvent {
    public String extra;
    public String message;

    public JpushClickNoticeEvent(String extra, String message) {
        this.extra = extra;
        this.message = message;
    }
}
