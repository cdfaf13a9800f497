package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stock-connect change ranking (/northSouthTrack/northSouth/GetNorthSouthChangeRank): how many
 * stocks the connect ranks and one page of them, each with the connect's turnover in it, its
 * holding as a percent of the stock's shares and the stock's change in percent.
 */
public class ResponseUpBang extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String total;
        public List<SouthChangeRanksVoBean> southChangeRanksVo;

        public String getTotal() {
            return total;
        }

        public List<SouthChangeRanksVoBean> getSouthChangeRanksVo() {
            return southChangeRanksVo;
        }

        public static class SouthChangeRanksVoBean {
            public String code;
            public String name;
            public String tradeValue;
            public String holdPercent;
            public String priceChangePercent;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getTradeValue() {
                return tradeValue;
            }

            public String getHoldPercent() {
                return holdPercent;
            }

            public String getPriceChangePercent() {
                return priceChangePercent;
            }
        }
    }
}
