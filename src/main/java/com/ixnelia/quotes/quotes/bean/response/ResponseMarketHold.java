package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stock-connect holdings on a trade day (/northSouthTrack/northSouth/GetNorthSouthHold): the
 * day the figures stand at and one row per stock, the value the connect holds, that holding's share
 * of the stock's shares in percent, the day's close, the connect's cost price and the day's change
 * in percent.
 */
public class ResponseMarketHold extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String updateDate;
        public List<NorthSouthHoldVo3sBean> northSouthHoldVo3s;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<NorthSouthHoldVo3sBean> getNorthSouthHoldVo3s() {
            return northSouthHoldVo3s;
        }

        public static class NorthSouthHoldVo3sBean {
            public String code;
            public String name;
            public String holdValue;
            public String holdPercent;
            public String closePrice;
            public String costPrice;
            public String priceChangePercent;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getHoldValue() {
                return holdValue;
            }

            public String getHoldPercent() {
                return holdPercent;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getPriceChangePercent() {
                return priceChangePercent;
            }
        }
    }
}
