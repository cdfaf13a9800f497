package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stock-connect shareholding changes (/northSouthTrack/northSouth/GetNorthSouthHoldChange):
 * the day the figures stand at and one row per stock, the connect's holding as a percent of the
 * stock's shares now and at the start of the period, and its change over the period.
 */
public class ResponseMarketHoldChange extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String updateDate;
        public List<HoldChangeVo3sBean> holdChangeVo3s;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<HoldChangeVo3sBean> getHoldChangeVo3s() {
            return holdChangeVo3s;
        }

        public static class HoldChangeVo3sBean {
            public String code;
            public String name;
            public double holdPercent;
            public double holdPercentD;
            public double holdPercentChangeD;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public double getHoldPercent() {
                return holdPercent;
            }

            public double getHoldPercentD() {
                return holdPercentD;
            }

            public double getHoldPercentChangeD() {
                return holdPercentChangeD;
            }
        }
    }
}
