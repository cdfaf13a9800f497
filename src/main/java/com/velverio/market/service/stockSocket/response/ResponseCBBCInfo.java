package com.velverio.market.service.stockSocket.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The CBBC outstanding distribution of an underlying (/stockData/GetCBBCOutstandingProfiling):
 * the day, the underlying's close, the bull and bear totals outstanding, the price intervals the
 * distribution can be cut by, and per interval the bull and bear price bands (lower, upper,
 * outstanding quantity in millions, the CBBCs' count and its change). Stands in no first-commit
 * file; written from CbbcPresenter's and StockNiuXiongZhengDrawView's reads (all numbers come as
 * strings, as the presenter parses them).
 */
public class ResponseCBBCInfo extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String date;
        public String closePrice;
        public String totalBullOutstanding;
        public String totalBearOutstanding;
        public List<String> intervals;
        public List<DataBean1> data;

        public String getDate() { return date; }
        public String getClosePrice() { return closePrice; }
        public String getTotalBullOutstanding() { return totalBullOutstanding; }
        public String getTotalBearOutstanding() { return totalBearOutstanding; }
        public List<String> getIntervals() { return intervals; }
        public List<DataBean1> getData() { return data; }

        public static class DataBean1 {
            public String interval;
            public List<BullBean> bull;
            public List<BearBean> bear;

            public String getInterval() { return interval; }
            public List<BullBean> getBull() { return bull; }
            public List<BearBean> getBear() { return bear; }

            /** A price band of bull contracts. */
            public static class BullBean {
                public String lower;
                public String upper;
                public String outstandingQuantity;
                public String ifPaper;
                public String ifPaperChange;

                public String getLower() { return lower; }
                public String getUpper() { return upper; }
                public String getOutstandingQuantity() { return outstandingQuantity; }
                public String getIfPaper() { return ifPaper; }
                public String getIfPaperChange() { return ifPaperChange; }
            }

            /** A price band of bear contracts. */
            public static class BearBean extends BullBean {
            }
        }
    }
}
