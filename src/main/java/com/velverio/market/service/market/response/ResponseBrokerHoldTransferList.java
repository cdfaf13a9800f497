/*
 * Holds one trade day's share transfers between brokers: data carries the day and the rows, and
 * each row names the stock, the broker giving the shares, the one receiving them, and the amount.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Shares moved from one broker to another on a trade day. */
public class ResponseBrokerHoldTransferList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tradeDate;
        private List<ListBean> list;

        public String getTradeDate() {
            return tradeDate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String stockCode;
            public String stockName;
            public String outBrokerName;
            public String inBrokerName;
            /**
             * A long, so share counts beyond the int range still fit.
             */
            public long shares;
            public double ratio;
        }
    }
}
