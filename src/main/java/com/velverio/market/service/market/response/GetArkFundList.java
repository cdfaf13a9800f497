package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Answer of /arkTracking/ark/GetArkFundList as ArkDataCache keeps it: the ARK funds by ticker. */
public class GetArkFundList extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String ticker;
    }
}
