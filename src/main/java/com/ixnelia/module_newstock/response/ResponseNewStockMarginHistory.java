package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/MarginInfoHistoryNew: a new stock's margin-subscription records (the
 * oversubscription multiple, rate, of each update) between a start and an end date.
 */
public class ResponseNewStockMarginHistory extends BaseResponseBean {
    public Data data;

    public static class Data {
        public List<MarginHistory> margininfo;
        public String startDate;
        public String endDate;

        public List<MarginHistory> getMargininfo() {
            return margininfo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        /** One update: the oversubscription multiple at that time. */
        public static class MarginHistory {
            public String rate;

            public String getRate() {
                return rate;
            }
        }
    }
}
