package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The daily net inflow of one industry over a span of days, with the index close of each day
 * (/northSouthTrack/northSouth/GetNorthSouthIndustryTrend).
 */
public class ResponseMoneyTrendChart extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<IndustryTrendLVosBean> industryTrendLVos;

        public List<IndustryTrendLVosBean> getIndustryTrendLVos() {
            return industryTrendLVos;
        }

        public static class IndustryTrendLVosBean {
            /** yyyy-MM-dd */
            public String tradeDate;
            /** The day's net inflow. */
            public String closePrice;
            /** The index close of the day. */
            public String price;

            public String getTradeDate() {
                return tradeDate;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
