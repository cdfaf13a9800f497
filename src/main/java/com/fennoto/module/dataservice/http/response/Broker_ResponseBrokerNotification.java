package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The broker's notifications (/News/Notice/brokerNotifications). */
public class Broker_ResponseBrokerNotification extends BaseResponseBean {
    public Object data;
}
