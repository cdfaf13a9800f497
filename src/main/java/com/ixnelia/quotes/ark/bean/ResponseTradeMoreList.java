package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/GetArkTradeList (date yyyyMMdd, empty for the newest day): the day
 * (yyyyMMdd) and per fund its trades that day.
 */
public class ResponseTradeMoreList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tradeDate;
        private List<TradeDetailsVosListBean> tradeDetailsVosList;

        public String getTradeDate() {
            return tradeDate;
        }

        public List<TradeDetailsVosListBean> getTradeDetailsVosList() {
            return tradeDetailsVosList;
        }

        /** A fund's trades of the day. */
        public static class TradeDetailsVosListBean {
            private String fund;
            private List<TradeDetailsVoListBean> tradeDetailsVoList;

            public String getFund() {
                return fund;
            }

            public List<TradeDetailsVoListBean> getTradeDetailsVoList() {
                return tradeDetailsVoList;
            }

            /** One trade: the stock, "buy" or "sell", the shares, their value and the share of the fund's holdings. */
            public static class TradeDetailsVoListBean {
                private String code;
                private String direction;
                private String name;
                private String percent;
                private String share;
                private String ticker;
                private String value;

                public String getCode() {
                    return code;
                }

                public String getDirection() {
                    return direction;
                }

                public String getName() {
                    return name;
                }

                public String getPercent() {
                    return percent;
                }

                public String getShare() {
                    return share;
                }

                public String getTicker() {
                    return ticker;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
