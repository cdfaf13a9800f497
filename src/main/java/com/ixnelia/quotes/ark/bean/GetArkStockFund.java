package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Answer of /arkTracking/ark/getArkStockFund?code=: the ARK funds holding a stock ("COMBINED" stands for all of them). */
public class GetArkStockFund extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String fund;
    }
}
