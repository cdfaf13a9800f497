package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Brokers' position changes on a trade day (holding changes, deposits, withdrawals): the day, and
 * the rows; for holding changes the increases and, in the second list, the reductions.
 */
public class ResponseBrokerHoldChangeList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tradeDate;
        private List<HoldingConceptStockVosBean> holdingConceptStockVos;
        private List<HoldingConceptStockVosBean> holdingConceptStockVo2s;

        public String getTradeDate() {
            return tradeDate;
        }

        public List<HoldingConceptStockVosBean> getHoldingConceptStockVos() {
            return holdingConceptStockVos;
        }

        public List<HoldingConceptStockVosBean> getHoldingConceptStockVo2s() {
            return holdingConceptStockVo2s;
        }

        /** One broker's change in one stock: shares moved and their share of the stock's holding (%). */
        public static class HoldingConceptStockVosBean {
            public String stockCode;
            public String stockName;
            public String brokerName;
            public long changeShares;
            public double changeRatio;
        }
    }
}
