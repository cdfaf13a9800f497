package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class AddOrUpdateUserInfoRequest extends Request {
    public String source;
}
