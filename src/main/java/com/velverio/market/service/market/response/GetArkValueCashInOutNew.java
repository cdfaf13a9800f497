package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/getArkValueCashInOutNew: per trade day ("yyyy-mm-dd", newest first)
 * the fund's price, the holdings' value (the scale) and the money subscribed (+) or redeemed (-).
 */
public class GetArkValueCashInOutNew extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<ValueCashInOutDataVo> valueCashInOutDataVos;
    }

    public static class ValueCashInOutDataVo {
        public String tradeDate;
        public String price;
        public String value;
        public String cashInOut;
    }
}
