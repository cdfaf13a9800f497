package com.evdevan.comm.service.request;

/**
 * Body of the push "gettags" request.
 */
public class RequestUserIdTag {
    public String userId;

    public RequestUserIdTag(String userId) {
        this.userId = userId;
    }
}
