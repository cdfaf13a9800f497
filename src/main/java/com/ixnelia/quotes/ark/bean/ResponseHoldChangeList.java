package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/GetArkHoldingList (ARKChangeFragment): the day the holdings were
 * updated ("yyyyMMdd") and, over the chosen span of trade days, each stock's change.
 */
public class ResponseHoldChangeList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updateDate;
        private List<DaySpanBean> daySpan;

        public String getUpdateDate() {
            return updateDate;
        }

        public List<DaySpanBean> getDaySpan() {
            return daySpan;
        }

        public static class DaySpanBean {
            public String name;
            public String code;
            /** The change of the stock's weight in the holdings, in points. */
            public String percentChange;
            /** The change of the shares held, in percent (add / reduce). */
            public String valueChange;
            /** add, reduce, build, clear or hold. */
            public String shareChange;
            /** The weight now and at the span's start, in percent. */
            public String percent;
            public String lastPercent;
            public String changeQty;
            public String priceChangePercentTotal;
        }
    }
}
