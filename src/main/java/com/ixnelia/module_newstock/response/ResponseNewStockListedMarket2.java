/*
 * Typed page of A-share listed new stocks: data is a list of DataBean rows, one per stock, each
 * with ten string fields read through getters. Prices, changes, P/E and allocation rate are all
 * text, so any sorting or arithmetic has to parse them first.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** One page of a market's listed new stocks (F10Service/ListedStocks), as the A-share listed page shows them. */
public class ResponseNewStockListedMarket2 extends BaseResponseBean {
    /**
     * Null unless set, so a missing list and an empty page are separate cases for callers.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String code;
        public String name;
        public String lastprice;
        public String prevclose;
        public String openingprice;
        public String cumulativechg;
        public String listdate;
        public String issueprice;
        public String pe;
        public String allocationrate;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLastprice() {
            return lastprice;
        }

        /**
         * Of the ten fields only lastprice and cumulativechg have setters; the others change only
         * through their public fields.
         */
        public void setLastprice(String lastprice) {
            this.lastprice = lastprice;
        }

        public String getPrevclose() {
            return prevclose;
        }

        public String getOpeningprice() {
            return openingprice;
        }

        public String getCumulativechg() {
            return cumulativechg;
        }

        public void setCumulativechg(String cumulativechg) {
            this.cumulativechg = cumulativechg;
        }

        public String getListdate() {
            return listdate;
        }

        public String getIssueprice() {
            return issueprice;
        }

        public String getPe() {
            return pe;
        }

        public String getAllocationrate() {
            return allocationrate;
        }
    }
}
