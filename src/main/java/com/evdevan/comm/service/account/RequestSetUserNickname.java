/*
 * Request carrying the new nickname in m_newName for the server.
 */
package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Changes the nickname.
 */
public class RequestSetUserNickname extends Request {
    public String m_newName = "";
}
