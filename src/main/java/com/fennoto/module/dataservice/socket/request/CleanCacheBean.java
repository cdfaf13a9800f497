package com.fennoto.module.dataservice.socket.request;

/** Body of the user token change: the user id. */
public class CleanCacheBean {
    public String uid;

    public CleanCacheBean(String uid) {
        this.uid = uid;
    }
}
