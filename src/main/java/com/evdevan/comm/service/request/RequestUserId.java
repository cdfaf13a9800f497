/*
 * Wraps a single user id, which the constructor stores as given.
 */
package com.evdevan.comm.service.request;

public class RequestUserId {
    public String uid;

    public RequestUserId(String uid) {
        this.uid = uid;
    }
}
