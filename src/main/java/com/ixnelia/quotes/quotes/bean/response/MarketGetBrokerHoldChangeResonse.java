package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** 券商增减仓 (reply of /stockData/getBrokerHoldChange): the holding per trading day and its update time. */
public class MarketGetBrokerHoldChangeResonse extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String updateTime;
        public List<BrokerHoldChangeRsVobean> brokerHoldChangeRsVo;

        public static class BrokerHoldChangeRsVobean {
            public String tradeDate;
            public String holdValue;
            public String changeRatio;
        }
    }
}
