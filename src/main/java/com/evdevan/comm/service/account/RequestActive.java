package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Queries the user's activity records.
 */
public class RequestActive extends Request {
    public String type = "";
    public String page = "";
    public String num = "";
}
