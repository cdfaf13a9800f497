/*
 * Typed page of US listed new stocks: data is a list of DataBean rows with nine string fields,
 * each with a getter and a setter. Unlike the A-share row, it carries fullname and issuenumber and
 * names its listing date listeddate, not listdate. It has no opening price, P/E or allocation
 * rate.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** One page of a market's listed new stocks (F10Service/ListedStocks), as the US listed page shows them. */
public class ResponseNewStockListedMarketUSA extends BaseResponseBean {
    /**
     * Null unless set; the getter returns this same list, so changes made through it alter the
     * reply.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String code;
        public String name;
        /**
         * lastprice, cumulativechg, issueprice and prevclose are text, not numbers; code that
         * compares or computes with them must parse them and cope with blank or non-numeric
         * values.
         */
        public String lastprice;
        public String cumulativechg;
        public String issueprice;
        public String fullname;
        public String issuenumber;
        public String listeddate;
        public String prevclose;

        public String getCode() {
            return code;
        }

        /**
         * Every field here has a setter, so a row can be built or edited field by field as well as
         * read.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLastprice() {
            return lastprice;
        }

        public void setLastprice(String lastprice) {
            this.lastprice = lastprice;
        }

        public String getCumulativechg() {
            return cumulativechg;
        }

        public void setCumulativechg(String cumulativechg) {
            this.cumulativechg = cumulativechg;
        }

        public String getIssueprice() {
            return issueprice;
        }

        public void setIssueprice(String issueprice) {
            this.issueprice = issueprice;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getIssuenumber() {
            return issuenumber;
        }

        public void setIssuenumber(String issuenumber) {
            this.issuenumber = issuenumber;
        }

        public String getListeddate() {
            return listeddate;
        }

        public void setListeddate(String listeddate) {
            this.listeddate = listeddate;
        }

        public String getPrevclose() {
            return prevclose;
        }

        public void setPrevclose(String prevclose) {
            this.prevclose = prevclose;
        }
    }
}
