package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/** A block's quote list (MarketFlowService.requestInternationaleData): each row's name, code, price and change %. */
public class ResponseInternationaleDate extends BaseResponseBean {
    public ArrayList<DataBean> data;

    public static class DataBean {
        public String name;
        public String code;
        /** price */
        public String xj;
        /** change % */
        public String zdf;
    }
}
