/*
 * Holds one group of the US new-stock page together with its rows. The group has getters and
 * setters for both of its fields. On a row, floor and ceiling have getters but no setters, while
 * prices and cumulativechg have setters but no getters, so those four are filled or read through
 * their public fields. A row's flag2 can be set and read, but it is never taken from the group
 * automatically.
 */
package com.velverio.market.module.newstock.model;

import java.util.List;

/**
 * A group of the US new-stock page: flag 0 subscribing, 3 issued (waiting to list), 4 listed,
 * 5 the listing-applications entry (no stocks). Each row (DataBean) carries its group's flag as
 * flag2.
 */
public class NewStockUSAHomeInfo {
    public int flag;
    /**
     * Rows know their group only through their own flag2; this list holds no link back from a row
     * to its group.
     */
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

    /** One row: the stock and the figures its group shows. */
    public static class DataBean {
        public String code;
        public String name;
        public String listdate;
        public String prices;
        public String leftdays;
        public String issueNum;
        public String issueprice;
        public String cumulativechg;
        /**
         * floor and ceiling are stored as the text received and are not compared with each other
         * or with issueprice here.
         */
        public String floor;
        public String ceiling;
        /**
         * Copy of the group's flag (0, 3, 4 or 5), set by the code that fills the group; a later
         * change to the group's flag does not update it.
         */
        public int flag2;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getListdate() {
            return listdate;
        }

        public String getLeftdays() {
            return leftdays;
        }

        public String getIssueNum() {
            return issueNum;
        }

        public String getIssueprice() {
            return issueprice;
        }

        public String getFloor() {
            return floor;
        }

        public String getCeiling() {
            return ceiling;
        }

        public int getFlag2() {
            return flag2;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setListdate(String listdate) {
            this.listdate = listdate;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public void setLeftdays(String leftdays) {
            this.leftdays = leftdays;
        }

        public void setIssueNum(String issueNum) {
            this.issueNum = issueNum;
        }

        public void setIssueprice(String issueprice) {
            this.issueprice = issueprice;
        }

        public void setCumulativechg(String cumulativechg) {
            this.cumulativechg = cumulativechg;
        }

        public void setFlag2(int flag2) {
            this.flag2 = flag2;
        }
    }
}
