package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseNewEIPOBrokerListBean extends BaseResponseBean {
    public V_ResponseNewEIPOBrokerListBean data;
    public static final class V_ResponseNewEIPOBrokerListBean {}
}
