package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/GetArkTradeSummary (fund, or COMBINED): per period (daySpan 1, 5,
 * 10, 20, 60 trade days) the stocks the funds bought and sold, with the traded value, the number
 * of trades and the stock's price change in percent.
 */
public class ResponseTradeSummary extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tradeDate;
        private List<ArkTradeSummaryVoListBean> arkTradeSummaryVoList;

        public String getTradeDate() {
            return tradeDate;
        }

        public List<ArkTradeSummaryVoListBean> getArkTradeSummaryVoList() {
            return arkTradeSummaryVoList;
        }

        public static class ArkTradeSummaryVoListBean {
            private String daySpan;
            private List<BuysBean> buys;
            private List<SellsBean> sells;

            public String getDaySpan() {
                return daySpan;
            }

            public List<BuysBean> getBuys() {
                return buys;
            }

            public List<SellsBean> getSells() {
                return sells;
            }

            public static class BuysBean extends TradeBean {
            }

            public static class SellsBean extends TradeBean {
            }
        }

        /** One stock's trades of a side in the period. */
        public static class TradeBean {
            private String code;
            private String name;
            private String value;
            private String times;
            private String priceChangePercent;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getTimes() {
                return times;
            }

            public String getPriceChangePercent() {
                return priceChangePercent;
            }
        }
    }
}
