package com.evdevan.comm.service.request;

/**
 * Version-check body; BaseService.updateApp encrypts its JSON before sending.
 */
public class RequestUpdateApp {
    public String key;
    public String version;

    public RequestUpdateApp(String key, String version) {
        this.key = key;
        this.version = version;
    }
}
