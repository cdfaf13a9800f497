package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Queries the user's service packages and market permissions.
 */
public class RequestUserServicePkgs extends Request {
    public String packagecode = "";
}
