/*
 * Request carrying the profile text; the constructor also sets m_userId, which is inherited from
 * Request.
 */
package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Saves the user's personal profile text.
 */
public class RequestSetUserProfile extends Request {
    public String m_content;

    public RequestSetUserProfile(String content, String userId) {
        this.m_content = content;
        // m_userId is not declared here, so it is the field inherited from Request.
        this.m_userId = userId;
    }
}
