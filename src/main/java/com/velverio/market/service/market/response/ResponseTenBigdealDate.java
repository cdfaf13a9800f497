package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * Answer of /jybapp/price/ActiveStock (MarketFlowService.getActiveStock): the day's ten most
 * traded stocks of a connect channel with their net, bought and sold amounts, and the trade date.
 */
public class ResponseTenBigdealDate extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String date;
        public ArrayList<ListBean> list;
        public TodayBean today;

        /** One stock: its name, code, and the net (BuySell), bought and sold amounts. */
        public static class ListBean {
            public String Name;
            public String Code;
            public String BuySell;
            public String BuyIn;
            public String SellOut;
        }

        /** The channel's totals of the day, as the list's head shows them. */
        public static class TodayBean {
        }
    }
}
