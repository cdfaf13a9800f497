/*
 * Carries a list of listed new-stock rows under data, each row a flat DataBean of code, name,
 * prices, changes, subscription figures and two int flags. Most values are text, but issueprice is
 * a float and isAHStock and nipo are ints, so when unset they read as 0 rather than null.
 * prevclose, isAHStock and nipo have no accessors and are read or written through the public
 * fields.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * HK listed new stocks as the listed-market pages show them (filled from the quote server's
 * SubnewStockRank rows or the allotment-rate ranking).
 */
public class ResponseNewStockListedMarket extends BaseResponseBean {
    /**
     * Null until assigned and not defaulted to an empty list, so check it before iterating. There
     * is a getter but no setter.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No explicit constructor, so the implicit one builds a row with null text, an issueprice of
     * 0.0 and flags of 0.
     */
    public static class DataBean {
        public String code;
        public String name;
        /**
         * A float, unlike the text lastprice, so an unset issue price reads as 0.0. Dividing a
         * parsed price by it then gives Infinity or NaN rather than throwing an exception.
         */
        public float issueprice;
        public String lastprice;
        /** The previous close. */
        public String prevclose;
        public String cumulativechg;
        public String listeddate;
        /** Grey-market change (%). */
        public String graypricechg;
        public String industry;
        /** Oversubscription (times). */
        public String subscribed;
        /** First-day change (%). */
        public String fistdaychg;
        /** Allotment rate of one lot (%). */
        public String yszql;
        /** Lots for a sure lot. */
        public String wzys;
        /** 1 for an A+H stock. */
        public int isAHStock;
        /** 0 for a follow-on offering. */
        public int nipo;
        /** The public offer's part of the offer (%) and its rank (the allotment-rate ranking). */
        public String fxbl;
        /**
         * fxpm holds the rank text beside fxbl, and both have accessors, while isAHStock and nipo
         * above have none. Because nipo defaults to 0, a row whose nipo is never set reads as a
         * follow-on offering.
         */
        public String fxpm;

        public String getFxbl() {
            return fxbl;
        }

        public void setFxbl(String fxbl) {
            this.fxbl = fxbl;
        }

        public String getFxpm() {
            return fxpm;
        }

        public void setFxpm(String fxpm) {
            this.fxpm = fxpm;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getIssueprice() {
            return issueprice;
        }

        public void setIssueprice(float issueprice) {
            this.issueprice = issueprice;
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

        public String getListeddate() {
            return listeddate;
        }

        public void setListeddate(String listeddate) {
            this.listeddate = listeddate;
        }

        public String getGraypricechg() {
            return graypricechg;
        }

        public void setGraypricechg(String graypricechg) {
            this.graypricechg = graypricechg;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getFistdaychg() {
            return fistdaychg;
        }

        public void setFistdaychg(String fistdaychg) {
            this.fistdaychg = fistdaychg;
        }

        public String getYszql() {
            return yszql;
        }

        public void setYszql(String yszql) {
            this.yszql = yszql;
        }

        public String getWzys() {
            return wzys;
        }

        public void setWzys(String wzys) {
            this.wzys = wzys;
        }
    }
}
