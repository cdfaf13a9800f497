/*
 * getData returns the stored DataBean, which is null until set. time and every market state are
 * held as strings. MktStaBean has seven markets, one fewer than MarketStates, which also has F.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Market open states from /jybapp/price/mkt_status.
 */
public class ResponseMarketOpenStatus extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String time;
        public MktStaBean mkt_sta;

        public static class MktStaBean {
            public String A;
            public String B;
            public String C;
            public String E;
            public String EQ;
            public String N;
            public String X;
        }
    }
}
