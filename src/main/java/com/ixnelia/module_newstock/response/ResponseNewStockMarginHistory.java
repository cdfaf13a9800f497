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
        /** The user's margin-guess accuracy now and per earlier update. */
        public String accuracyForcast;
        public List<AccuracyForcasts> accuracyForcasts;

        public List<MarginHistory> getMargininfo() {
            return margininfo;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getAccuracyForcast() {
            return accuracyForcast;
        }

        public List<AccuracyForcasts> getAccuracyForcasts() {
            return accuracyForcasts;
        }

        /** An earlier margin-guess accuracy (%) and its day. */
        public static class AccuracyForcasts {
            public String accuracyForcast;
            public String date;

            public String getAccuracyForcast() {
                return accuracyForcast;
            }

            public String getDate() {
                return date;
            }
        }

        /** One update: the oversubscription multiple at that time. */
        public static class MarginHistory {
            public String rate;
            /** The multiple subscribed so far, the one forecast, the margin lent (HK$ 100m), the time. */
            public String subscribedActual;
            public String subscribedForcast;
            public float latedmargin;
            public String createTime;

            public String getSubscribedActual() {
                return subscribedActual;
            }

            public String getSubscribedForcast() {
                return subscribedForcast;
            }

            public float getLatedmargin() {
                return latedmargin;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
