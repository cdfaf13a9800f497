package com.fennoto.module.tradecomm.bean.local;

import java.io.Serializable;

/**
 * One of the broker's messages (the cloud server's /News/Notice/brokerNotifications), a row of the
 * broker push-message page (in no file of the first commit; written from the page's uses).
 */
public class BrokerPushMessageItem implements Serializable {
    public String id;
    public String title;
    public String content;
    public String time;
}
