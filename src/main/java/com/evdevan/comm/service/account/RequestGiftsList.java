package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Queries the gifts of a service package.
 */
public class RequestGiftsList extends Request {
    public String packagecode = "";
}
