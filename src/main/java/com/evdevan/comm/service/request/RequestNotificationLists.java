package com.evdevan.comm.service.request;

/**
 * Body of the app-notification list request; book and vip are "1" or "0".
 */
public class RequestNotificationLists {
    public String type;
    public String book;
    public String vip;

    public RequestNotificationLists(String type, String book, String vip) {
        this.type = type;
        this.book = book;
        this.vip = vip;
    }
}
