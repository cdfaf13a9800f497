package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

public class RequestDeleteMyPoint extends Request {
}
