/*
 * Holds a group of new-stock home entries, in which flag names the group and stocksList holds its
 * stocks. Each stock is a DataBean that is Serializable, so a single row can travel in a Bundle,
 * while the group class itself is not. Row fields mix public fields and accessors, and several
 * fields (minimumcapital, ceiling, floor, ipopricing, listeddate, cumulativechg) have setters
 * only, so other code reads them straight from the public field.
 */
package com.velverio.market.module.newstock.model;

import java.io.Serializable;
import java.util.List;

/**
 * New-stock home entries.
 */
public class NewStockHomeInfo {
    /** 0: the stocks open for subscription today (in the details page's list: 1 waiting to list, 2 listed). */
    public int flag;
    public List<DataBean> stocksList;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<DataBean> getStocksList() {
        return stocksList;
    }

    public void setStocksList(List<DataBean> stocksList) {
        this.stocksList = stocksList;
    }

    /**
     * One new stock; apType: 1 listing price guess, 2 barometer, 3 scattergram, 4 star chart.
     */
    public static class DataBean implements Serializable {
        public int apType;
        /**
         * The only private field of the row, so code is reached only through getCode and setCode.
         */
        private String code;
        public String name;
        public String resultdate;
        public String minimumcapital;
        public boolean isdarkpools;
        public String leftdays;
        public String ceiling;
        public String floor;
        public String ipopricing;
        /** Stage: 0 subscribing, 1 waiting to list, 2 listed. */
        public int flag1;
        public int isEiio;
        /** 0 for a follow-on offering (is_ipo of the home page). */
        public int is_ipo;

        public void setIs_ipo(int is_ipo) {
            this.is_ipo = is_ipo;
        }

        public int lotsize;
        public String listeddate;
        public String cumulativechg;
        /**
         * prices, subscribed and prevclose have no accessor at all; they are filled and read
         * through the public field.
         */
        public String prices;
        public String subscribed;
        public String prevclose;

        /**
         * Both this getter and isdarkpools below return the same field, so callers may use either
         * name and get the same value.
         */
        public boolean isIsdarkpools() {
            return isdarkpools;
        }

        public boolean isdarkpools() {
            return isdarkpools;
        }

        public void setIsdarkpools(boolean isdarkpools) {
            this.isdarkpools = isdarkpools;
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

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public void setMinimumcapital(String minimumcapital) {
            this.minimumcapital = minimumcapital;
        }

        public void setLeftdays(String leftdays) {
            this.leftdays = leftdays;
        }

        /**
         * Turns a day count into text, for example 3 becomes "3", so both setters fill the same
         * String field.
         */
        public void setLeftdays(int leftdays) {
            this.leftdays = String.valueOf(leftdays);
        }

        public void setCeiling(String ceiling) {
            this.ceiling = ceiling;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setIpopricing(String ipopricing) {
            this.ipopricing = ipopricing;
        }

        public int getFlag1() {
            return flag1;
        }

        public void setFlag1(int flag1) {
            this.flag1 = flag1;
        }

        public int getIsEiio() {
            return isEiio;
        }

        public void setIsEiio(int isEiio) {
            this.isEiio = isEiio;
        }

        public void setListeddate(String listeddate) {
            this.listeddate = listeddate;
        }

        public void setCumulativechg(String cumulativechg) {
            this.cumulativechg = cumulativechg;
        }
    }
}
