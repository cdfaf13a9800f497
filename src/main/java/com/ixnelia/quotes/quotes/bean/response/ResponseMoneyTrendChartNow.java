package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Today's minute-by-minute net inflow of one industry
 * (/northSouthTrack/northSouth/GetNorthSouthIndustryTrendMinute).
 */
public class ResponseMoneyTrendChartNow extends BaseResponseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<TrendMinuteVo2sBean> trendMinuteVo2s;

        public List<TrendMinuteVo2sBean> getTrendMinuteVo2s() {
            return trendMinuteVo2s;
        }

        public static class TrendMinuteVo2sBean {
            /** The minute as hmm or hhmm, e.g. "930" or "1305". */
            public String minute;
            /** The accumulated net inflow at that minute. */
            public String closePrice;

            public String getMinute() {
                return minute;
            }

            public String getClosePrice() {
                return closePrice;
            }
        }
    }
}
