package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * A renewed session for the user uid.
 */
public class ResPonseRefreshUserSession extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String uid;
        public String userSession;
    }
}
