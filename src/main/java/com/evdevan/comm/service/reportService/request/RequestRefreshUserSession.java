package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * Asks the server to renew the session of the user whose id (AES-encrypted) it carries.
 */
public class RequestRefreshUserSession extends Request {
    public String m_uid;

    public RequestRefreshUserSession(String uid) {
        this.m_uid = uid;
    }
}
