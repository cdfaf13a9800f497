package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

/** Answer of /northSouthTrack/northSouth/GetDiscover: the connect card's research note. */
public class ResponseNorthSouthDiscoverTip extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String notice;
    }
}
