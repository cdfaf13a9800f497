package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stock connect's ten most traded stocks of a trading day
 * (/northSouthTrack/northSouth/GetNorthSouthTradeRankV2): the day the figures stand at and one row
 * per stock with the connect's buying, selling, turnover and net inflow in it and the stock's
 * change in percent.
 */
public class ResponseTenDeals extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String updateDate;
        public List<SouthTradeRankVosBean> southTradeRankVos;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<SouthTradeRankVosBean> getSouthTradeRankVos() {
            return southTradeRankVos;
        }

        public static class SouthTradeRankVosBean {
            public String code;
            public String name;
            public String cashIn;
            public String cashOut;
            public String netIn;
            public String tradeValue;
            public String changePercent;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCashIn() {
                return cashIn;
            }

            public String getCashOut() {
                return cashOut;
            }

            public String getNetIn() {
                return netIn;
            }

            public String getTradeValue() {
                return tradeValue;
            }

            public String getChangePercent() {
                return changePercent;
            }
        }
    }
}
