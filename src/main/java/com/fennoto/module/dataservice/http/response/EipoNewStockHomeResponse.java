/*
 * Models the new-stocks summary answer: data splits the stocks into three lists by stage, and
 * every element shares the fields of StockBean. Each list has its own subclass so the lists keep
 * distinct element types, and only the open-for-subscription type adds a field. Every value is
 * kept as a String, including the price bounds in IpopriceBean, the entry fee and the day count.
 */
package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** The new-stocks summary (/jybapp/F10Service/NewStocksHomeNew). */
public class EipoNewStockHomeResponse extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The offers open for subscription, those about to list and those listed lately. */
    public static class DataBean {
        /**
         * Any of the three lists may be null or empty; the getters return the fields as they are.
         */
        public List<ApplystocksBean> applystocks;
        public List<ListingstocksBean> listingstocks;
        public List<ListedstocksBean> listedstocks;

        public List<ApplystocksBean> getApplystocks() {
            return applystocks;
        }

        public List<ListingstocksBean> getListingstocks() {
            return listingstocks;
        }

        public List<ListedstocksBean> getListedstocks() {
            return listedstocks;
        }

        /** One new stock: its "E"-prefixed code, name, offer price range, entry fee, days left, result date. */
        public static class StockBean {
            public String code;
            public String name;
            public IpopriceBean ipoprice;
            public String minimumcapital;
            public String leftdays;
            public String resultdate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public IpopriceBean getIpoprice() {
                return ipoprice;
            }

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public String getLeftdays() {
                return leftdays;
            }

            public String getResultdate() {
                return resultdate;
            }
        }

        public static class ApplystocksBean extends StockBean {
            /** The subscription multiple so far. */
            public String subscribedActual;

            public String getSubscribedActual() {
                return subscribedActual;
            }
        }

        /**
         * Adds no fields; it only gives the about-to-list stocks an element type of their own,
         * separate from the listed ones.
         */
        public static class ListingstocksBean extends StockBean {
        }

        public static class ListedstocksBean extends StockBean {
        }

        /**
         * Both bounds are strings, so any arithmetic or comparison on them needs parsing first,
         * and either one may be null.
         */
        public static class IpopriceBean {
            public String floor;
            public String ceiling;

            public String getFloor() {
                return floor;
            }

            public String getCeiling() {
                return ceiling;
            }
        }
    }
}
