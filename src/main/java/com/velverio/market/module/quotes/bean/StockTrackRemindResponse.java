package com.velverio.market.module.quotes.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of /northSouthTrack/northSouth/GetStockTrackRemind: a stock's tracking reminders, grouped
 * by kind; the analysis tab shows the first broker reminder above its sections.
 */
public class StockTrackRemindResponse extends BaseResponseBean {

    public static final String RemindType_Broker = "Broker";
    public static final String RemindType_NS = "NS";
    public static final String RemindType_ARK = "ARK";

    public DataBean data;

    public static boolean isNotNull(StockTrackRemindResponse response) {
        return response != null && response.data != null;
    }

    public static class DataBean {
        public String code;
        public List<TrackRemind2VosBean> trackRemind2Vos;

        public static class TrackRemind2VosBean {
            public String remindType;
            public List<RemindListsBean> remindLists;

            public static class RemindListsBean {
                public String trackMessage;
                public String trackType;
                /** Title shown before the message; the quote tab's reminder bar (StockRemindView) fills the rest. */
                public String trackTtitle;
                public String url;
                public int source;
                public String description;
                public String imageUrl;
                public String thumbnailUrl;
                public String startTime;
                public String endTime;
                /** Roadshow state: 1 live, 2 booked, 3 replay. */
                public int pstatus;
                public int remark;
                public String institutionId;
                public String institutionName;
                public String h5Link;
            }
        }
    }
}
