package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Deletes one of the user's comments.
 */
public class RequestDeleteMyPoint extends Request {
    public String mid = "";
}
