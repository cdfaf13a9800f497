package com.evdevan.comm.service.request;

import com.evdevan.comm.service.base.Request;

public class RequestBindPush extends Request {
}
