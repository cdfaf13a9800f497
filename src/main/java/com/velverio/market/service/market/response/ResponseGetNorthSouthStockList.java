package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Reply of the north/south stock list: each stock code with the list types it belongs to. */
public class ResponseGetNorthSouthStockList extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String code;
        public List<Integer> types;
    }
}
