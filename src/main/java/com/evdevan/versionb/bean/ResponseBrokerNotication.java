/*
 * Holds the notice response. Its data list starts as an empty ArrayList, so getData returns an
 * empty list rather than null when nothing fills it. Each DataBean is one notice row for
 * PushMessageAdapter.
 */
package com.evdevan.versionb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The broker's notices (cloud server, /News/Notice/brokerNotifications), newest first.
 */
public class ResponseBrokerNotication implements Serializable {
    private int result;
    private String msg;
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String id;
        public String title;
        public String content;
        public String time;
    }
}
