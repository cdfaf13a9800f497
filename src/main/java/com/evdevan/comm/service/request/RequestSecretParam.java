package com.evdevan.comm.service.request;

/**
 * Carries an encrypted password as the request body.
 */
public class RequestSecretParam {
    public String pwd;

    public RequestSecretParam(String pwd) {
        this.pwd = pwd;
    }
}
