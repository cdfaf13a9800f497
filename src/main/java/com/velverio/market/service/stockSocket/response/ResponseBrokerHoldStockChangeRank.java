package com.velverio.market.service.stockSocket.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The brokers that added most to and cut most from their holding of a stock over a span of days
 * (/stockData/GetBrokerHoldStockChangeRank): the day of the data and the net buyers and sellers,
 * each with its net change of shares and its part of the issued shares now and before the span.
 */
public class ResponseBrokerHoldStockChangeRank extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        public String date;
        public ListBean list;
    }

    public static class ListBean {
        public List<netBuyBean> netBuy;
        public List<netSellBean> netSell;
    }

    public static class netBuyBean {
        public String brokerCode;
        public String name;
        public int netChange;
        public float percentage;
        public float lastPercentage;
    }

    public static class netSellBean {
        public String brokerCode;
        public String name;
        public int netChange;
        public float percentage;
        public float lastPercentage;
    }
}
