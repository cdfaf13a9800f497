package com.velverio.market.service.contest.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseCurrentMatchList extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public DataBean() {
        }
    }
}
