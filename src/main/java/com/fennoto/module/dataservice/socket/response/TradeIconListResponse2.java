package com.fennoto.module.dataservice.socket.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** The trade function icons as the newer icon API gives them. */
public class TradeIconListResponse2 extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String groupName;
        public String iconNameChs;
        public String iconNameCht;
        public String iconNameEn;
        public String iconUrl;
        public String targetType;
        public String targetUrl;
        public String urlType;
    }
}
