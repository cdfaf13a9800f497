/*
 * Holds the home-page reply in public fields: data wraps five lists, each of its own row type.
 * Every row type has code and name, all but the listed rows have issueprice, and the other columns
 * vary. All values are strings and there are getters but no setters, so values are set by writing
 * the fields and numbers must be parsed by the reader.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/NewStocksHomeNew for the A-share market: stocks subscribing today, listing
 * today, upcoming, waiting to list and listed.
 */
public class ResponseNewStockA extends BaseResponseBean {
    /**
     * Null until set; getData returns it unchanged, so check it before reaching the lists.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any list stays null until filled, and its getter has no empty-list fallback, so check
         * each before iterating.
         */
        public List<ApplystocksBean> applystocks;
        public List<ListedtodaystocksBean> listedtodaystocks;
        public List<UpcomingissuestocksBean> upcomingissuestocks;
        public List<ListingstocksBean> listingstocks;
        public List<ListedstocksBean> listedstocks;

        /**
         * Getters return the stored list itself, not a copy, so edits through them change this
         * reply.
         */
        public List<ApplystocksBean> getApplystocks() {
            return applystocks;
        }

        public List<ListedtodaystocksBean> getListedtodaystocks() {
            return listedtodaystocks;
        }

        public List<UpcomingissuestocksBean> getUpcomingissuestocks() {
            return upcomingissuestocks;
        }

        public List<ListingstocksBean> getListingstocks() {
            return listingstocks;
        }

        public List<ListedstocksBean> getListedstocks() {
            return listedstocks;
        }

        /**
         * Row of applystocks: pe and purchaselimit beside the shared columns.
         */
        public static class ApplystocksBean {
            public String code;
            public String name;
            /**
             * issueprice and pe are repeated in each row type rather than shared through a common
             * class, so a change to these columns must be made in every type.
             */
            public String issueprice;
            public String pe;
            public String purchaselimit;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIssueprice() {
                return issueprice;
            }

            public String getPe() {
                return pe;
            }

            public String getPurchaselimit() {
                return purchaselimit;
            }

        }

        /**
         * Row of listedtodaystocks: pe and allocationrate.
         */
        public static class ListedtodaystocksBean {
            public String code;
            public String name;
            public String issueprice;
            public String pe;
            public String allocationrate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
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

        /**
         * Row of upcomingissuestocks: pe and purchasedate.
         */
        public static class UpcomingissuestocksBean {
            public String code;
            public String name;
            public String issueprice;
            public String pe;
            public String purchasedate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIssueprice() {
                return issueprice;
            }

            public String getPe() {
                return pe;
            }

            public String getPurchasedate() {
                return purchasedate;
            }

        }

        /**
         * Row of listingstocks: no pe; allocationrate and listdate instead.
         */
        public static class ListingstocksBean {
            public String code;
            public String name;
            public String issueprice;
            public String allocationrate;
            /**
             * listdate here and on listed rows uses one name, while upcoming rows use
             * purchasedate.
             */
            public String listdate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIssueprice() {
                return issueprice;
            }

            public String getAllocationrate() {
                return allocationrate;
            }

            public String getListdate() {
                return listdate;
            }

        }

        /**
         * Row of listedstocks, the only type without issueprice; it has lastprice, prevclose,
         * cumulativechg and listdate, all as text, so any price arithmetic needs parsing first.
         */
        public static class ListedstocksBean {
            public String code;
            public String name;
            public String lastprice;
            public String cumulativechg;
            public String listdate;
            public String prevclose;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getLastprice() {
                return lastprice;
            }

            public String getCumulativechg() {
                return cumulativechg;
            }

            public String getListdate() {
                return listdate;
            }

            public String getPrevclose() {
                return prevclose;
            }

        }
    }
}
