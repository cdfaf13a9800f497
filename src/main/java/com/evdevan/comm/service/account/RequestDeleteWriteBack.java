/*
 * Request naming, by mid, the one reply the server deletes.
 */
package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Deletes one reply.
 */
public class RequestDeleteWriteBack extends Request {
    public String mid = "";
}
