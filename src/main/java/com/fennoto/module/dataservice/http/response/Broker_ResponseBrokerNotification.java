/*
 * Carries the broker's push notification items as the data list, alongside the result fields
 * inherited from BaseResponseBean.
 */
package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.fennoto.module.tradecomm.bean.local.BrokerPushMessageItem;

import java.util.List;

/** The broker's notifications (/News/Notice/brokerNotifications). */
public class Broker_ResponseBrokerNotification extends BaseResponseBean {
    public List<BrokerPushMessageItem> data;
}
