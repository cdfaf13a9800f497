package com.evdevan.comm.service;

import com.evdevan.comm.service.base.Request;

public class RequestAdList extends Request {
}
