package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /northSouthTrack/northSouth/GetNorthSouthPool: one page of the stocks in (or once in)
 * a connect's pool, with the date the list was last updated and the exchange's notice.
 */
public class ResponseGetNorthSouthPool extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String updateDate;
        public String notice;
        public List<NorthSouthPoolVo3sBean> northSouthPoolVo3s;
    }

    public static class NorthSouthPoolVo3sBean {
        public String stockName;
        public String stockCode;
        public String conceptName;
        public String poolInDate;
        public String poolOutDate;
        /** "1" while the stock is in the pool. */
        public String poolType;
        public String priceChangePercent;
    }
}
