/*
 * getData returns the stored list itself, which is null until set, so callers must check it before
 * iterating. Each DataBean is Serializable, so a single notification can be serialized on its own.
 * Its fields are public and read directly.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * App notifications (dialogs, marquee, H5 pages) configured on the server.
 */
public class ResponseAppNotification extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String ID;
        public String PageTypes;
        public int Frequency;
        public int DisplayType;
        public String DeviceType;
        public boolean NeedLogin;
        public String RedirectType;
        public String Title;
        public String Content;
        public String RedirectAddr;
        public String CustomizeUrl;
        public int BrowserWay;
    }
}
