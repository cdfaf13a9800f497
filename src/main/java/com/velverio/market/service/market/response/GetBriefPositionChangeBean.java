package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's holding moves (/jybapp/F10Service/GetBriefPositionChangeHistory: GET code, pageIndex,
 * pageSize): the moves within a broker's account and the transfers between brokers, newest first,
 * with the largest parts of the issued shares (%) moved to and from a broker in the page.
 */
public class GetBriefPositionChangeBean {
    public DataBean data;

    public static class DataBean {
        public String maxDayPer;
        public String maxFromDayPer;
        public List<InStoreChangeBean> inStoreChangeList;
        public List<InStoreChangeBean> transferChangeList;
    }

    /** A move: its day, the broker it went to and the one it came from, each with its part of the issued shares (%). */
    public static class InStoreChangeBean {
        public String PublishDate;
        public String ToTraderName;
        public String FromTraderName;
        public String DayPer;
        public String FromDayPer;
    }
}
