package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Answer of the institution subscription requests (exists / subscribe): data 1 subscribed (or the
 * change done), 2 not subscribed (or already cancelled).
 */
public class Response13FSubscribe extends BaseResponseBean {
    public int data;
}
