package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/ManagerInfo as the US executives page reads it: the executives (USdata),
 * each with name, post and resume; isTouch is the page's own open/closed state of the row.
 */
public class ResponseNewStockUSAAdminList extends BaseResponseBean {
    public List<DataBean> USdata;

    public static class DataBean {
        public String managername;
        public String post;
        public String Resume;
        public boolean isTouch;
    }
}
