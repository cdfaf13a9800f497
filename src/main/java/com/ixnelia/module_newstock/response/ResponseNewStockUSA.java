/*
 * Typed US home reply: DataBean holds three lists, applystocks, listingstocks and listedstocks,
 * each with its own row class. There are getters and setters for the reply and for each list,
 * while row fields are strings read through getters only. The three row classes name the same
 * kinds of value differently, so code that reads one list cannot reuse another list's accessors.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/NewStocksHomeNew for the US market: stocks subscribing, issued (waiting to
 * list) and listed.
 */
public class ResponseNewStockUSA extends BaseResponseBean {
    /**
     * Null unless set; setData replaces the whole DataBean at once.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null until set, independently of the other two, so every section needs its
         * own null check.
         */
        public List<ApplystocksBean> applystocks;
        public List<ListingStockBean> listingstocks;
        public List<ListedStockBean> listedstocks;

        public List<ApplystocksBean> getApplystocks() {
            return applystocks;
        }

        public void setApplystocks(List<ApplystocksBean> applystocks) {
            this.applystocks = applystocks;
        }

        public List<ListingStockBean> getListingstocks() {
            return listingstocks;
        }

        public void setListingstocks(List<ListingStockBean> listingstocks) {
            this.listingstocks = listingstocks;
        }

        public List<ListedStockBean> getListedstocks() {
            return listedstocks;
        }

        public void setListedstocks(List<ListedStockBean> listedstocks) {
            this.listedstocks = listedstocks;
        }

        public static class ApplystocksBean {
            public String code;
            public String name;
            /**
             * The listing date is listeddate here, listdate in ListingStockBean and listDate in
             * ListedStockBean.
             */
            public String listeddate;
            public String lastprice;
            /**
             * leftdays is text like the other fields, so comparing or counting with it needs
             * parsing first.
             */
            public String leftdays;
            public String issuenumber;
            public String issueprice;
            public String cumulativechg;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getListeddate() {
                return listeddate;
            }

            public String getLastprice() {
                return lastprice;
            }

            public String getLeftdays() {
                return leftdays;
            }

            public String getIssuenumber() {
                return issuenumber;
            }

            public String getIssueprice() {
                return issueprice;
            }

            public String getCumulativechg() {
                return cumulativechg;
            }
        }

        public static class ListingStockBean {
            public String code;
            public String name;
            public String issueprice;
            public String listdate;
            /**
             * The issue count is issueNum here, while ApplystocksBean names it issuenumber.
             */
            public String issueNum;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIssueprice() {
                return issueprice;
            }

            public String getListdate() {
                return listdate;
            }

            public String getIssueNum() {
                return issueNum;
            }
        }

        public static class ListedStockBean {
            public String code;
            public String name;
            /**
             * Listed rows carry only code, name, issue price and listing date, with camel-case
             * names unlike the other two row classes.
             */
            public String issuePrice;
            public String listDate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIssuePrice() {
                return issuePrice;
            }

            public String getListDate() {
                return listDate;
            }
        }
    }
}
