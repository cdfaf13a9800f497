package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseScreenShare extends BaseResponseBean {
    public V_ResponseScreenShare data;
    public static final class V_ResponseScreenShare {}
}
