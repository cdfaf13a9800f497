/*
 * The data holds an update time and a list of per-day rows. Every row field except percentage is
 * kept as a string, so numeric use needs parsing, and percentage reads 0 if it is never set.
 */
package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** 券商持股明细 (reply of /stockData/getBrokerHoldStockDetails): a broker's holding of a stock per day. */
public class MarketGetBrokerHoldStockDetailsResonse extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String updateTime;
        public List<BrokerHoldStockDetailsRsVosbean> brokerHoldStockDetailsRsVos;

        public static class BrokerHoldStockDetailsRsVosbean {
            public String netChange;
            public double percentage;
            public String tradeDate;
            public String closePrice;
            public String holdstockamount;
        }
    }
}
