package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseMatchNoBean extends BaseResponseBean {
    public V_ResponseMatchNoBean data;
    public static final class V_ResponseMatchNoBean {}
}
