/*
 * Nests a list of ListBean entries under data. Each entry pairs an int Status with a Version
 * string, and both are read directly.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Screen-share switches per app version.
 */
public class ResponseScreenShare extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
    }

    public static class ListBean {
        public int Status;
        public String Version;
    }
}
