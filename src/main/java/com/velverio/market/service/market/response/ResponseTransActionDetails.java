/*
 * Holds the parsed reply for a stock's holding changes: a data object wrapping a list of rows,
 * each keeping a holder name, a kind of change, an amount and a date as strings. The fields are
 * private and have getters only, so callers can read the reply but not change it.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /jybapp/price/stock/gettransactiondetails: a stock's latest holding changes (holder,
 * kind of change, amount, date), shown in the brief page's holdings box.
 */
public class ResponseTransActionDetails extends BaseResponseBean {

    /**
     * Null when the reply carries no data object; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts as an empty list, so getList gives an empty list rather than null when the reply
         * has no list field.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String classification;
            private String amount;
            private String date;

            public String getName() {
                return name;
            }

            public String getClassification() {
                return classification;
            }

            public String getAmount() {
                return amount;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
