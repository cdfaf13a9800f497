package com.evdevan.comm.service.request;

/**
 * Carries an AES-encrypted payload as the request body.
 */
public class RequestUpdateKey {
    public String data;

    public RequestUpdateKey(String data) {
        this.data = data;
    }
}
