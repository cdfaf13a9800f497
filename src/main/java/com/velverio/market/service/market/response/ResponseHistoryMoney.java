package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of /jybapp/F10Service/HistoryMoneyFlows: a stock's money flow. For the intraday trend
 * (type 17003) each row of list is [time HHmmss, net inflow so far] and ts gives the trading
 * segments as [start, end] times; for the multi-day bars (type 17004) each row is [days (0 is
 * today), net inflow].
 */
public class ResponseHistoryMoney extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<List<Double>> list;
        private List<List<Integer>> ts;

        public List<List<Double>> getList() {
            return list;
        }

        public List<List<Integer>> getTs() {
            return ts;
        }
    }
}
