package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * 持仓异动 (reply of /arkTracking/brokerHold/GetPositionChangeNew): a stock's holding moves between
 * brokers, per publish day: a transfer (from one broker to another), a deposit (dataType 2) or a
 * withdrawal (dataType 5), with the shares and their ratio of the issued shares (%); the largest
 * ratios scale the rows' bars.
 */
public class MarketGetPositionChangeResonse extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public List<Listbean> list;
        /** The largest ratio of the transfers' receiving side, of the deposits, of the withdrawals and of the transfers' giving side. */
        public String maxDayPer;
        public String maxInDayPer;
        public String maxCarryDayPer;
        public String maxFromDayPer;

        public static class Listbean {
            public String publishDate;
            public int dataType;
            public String toBrokerCode;
            public String toTraderName;
            public String dayQty;
            public String dayPer;
            public String fromBrokerCode;
            public String fromTraderName;
            public String fromDayQty;
            public String fromDayPer;
        }
    }
}
