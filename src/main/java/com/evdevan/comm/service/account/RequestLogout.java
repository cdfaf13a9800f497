package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Ends the current session.
 */
public class RequestLogout extends Request {
}
