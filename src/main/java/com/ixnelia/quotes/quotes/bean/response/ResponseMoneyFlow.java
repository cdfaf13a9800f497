package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The stock-connect fund flows per stock (/northSouthTrack/northSouth/GetNorthSouthCapitalDetail):
 * the day the figures stand at and one row per stock, its net inflow over the period, that
 * inflow's share of the stock's turnover in percent and the net shares bought (negative: sold).
 */
public class ResponseMoneyFlow extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String updateDate;
        public List<NorthSouthCapitalDetailVosBean> northSouthCapitalDetailVos;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<NorthSouthCapitalDetailVosBean> getNorthSouthCapitalDetailVos() {
            return northSouthCapitalDetailVos;
        }

        public static class NorthSouthCapitalDetailVosBean {
            public String code;
            public String name;
            public String netInD;
            public String netInPercentD;
            public String sharesD;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getNetInD() {
                return netInD;
            }

            public String getNetInPercentD() {
                return netInPercentD;
            }

            public String getSharesD() {
                return sharesD;
            }
        }
    }
}
