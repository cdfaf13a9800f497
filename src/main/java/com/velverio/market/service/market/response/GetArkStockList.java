package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Answer of /arkTracking/ark/GetArkStockList as ArkDataCache keeps it: the stocks the ARK funds hold, by the app's code. */
public class GetArkStockList extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String jybcode;
    }
}
