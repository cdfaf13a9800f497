package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Answer of /member/subscribe/getUserSubscribe (and of userSubscribe): the user's subscriptions of the type asked, by stock code. */
public class GetUserSubscribe extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String stockCode;
    }
}
