/*
 * Holds one group of the A-share new-stock page and its rows as public fields that also have
 * matching getters and setters, so either way of access reaches the same value. The group's flag
 * and its two data markers are repeated on each row as flag2, todayIsData2 and
 * todayListingIsData2, so a row shown in a flat list can tell its group and whether it is a
 * placeholder on its own. Nothing in this class copies those values from the group to its rows;
 * the code that fills a group has to set them on each row.
 */
package com.velverio.market.module.newstock.model;

import java.util.List;

/**
 * A group of the A-share new-stock page: flag 0 subscribing today, 1 listing today, 2 upcoming,
 * 3 waiting to list, 4 listed; todayIsData / todayListingIsData are 0 when the group only holds a
 * placeholder row. Each row (DataBean) carries its group's flag as flag2.
 */
public class NewStockAHomeInfo {
    /**
     * Changing the flag here does not change the flag2 of rows already in stocksList.
     */
    public int flag;
    /**
     * A group whose todayIsData or todayListingIsData is 0 still has a row here, the placeholder,
     * so a non-empty list alone does not mean the group has real stocks.
     */
    public List<DataBean> stocksList;
    public int todayIsData;
    public int todayListingIsData;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<DataBean> getStocksList() {
        return stocksList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show in this
     * group.
     */
    public void setStocksList(List<DataBean> stocksList) {
        this.stocksList = stocksList;
    }

    public int getTodayIsData() {
        return todayIsData;
    }

    public void setTodayIsData(int todayIsData) {
        this.todayIsData = todayIsData;
    }

    public int getTodayListingIsData() {
        return todayListingIsData;
    }

    public void setTodayListingIsData(int todayListingIsData) {
        this.todayListingIsData = todayListingIsData;
    }

    /** One row: the stock and the figures its group shows. */
    public static class DataBean {
        public String code;
        public String name;
        /**
         * Prices, ratio, limit, rate, change and dates are all kept as the text received and shown
         * as such; they must be parsed before any arithmetic or comparison.
         */
        public String issueprice;
        public String pe;
        public String purchaselimit;
        public String purchasedate;
        public String allocationrate;
        public String listdate;
        public String lastprice;
        public String cumulativechg;
        public String prevclose;
        /**
         * Copy of the group's flag (0 to 4), so a row knows which group it came from without a
         * link back to the group.
         */
        public int flag2;
        /**
         * Copies of the group's todayIsData and todayListingIsData, so a placeholder row can be
         * told apart from a stock row when only the row is at hand.
         */
        public int todayIsData2;
        public int todayListingIsData2;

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

        public String getIssueprice() {
            return issueprice;
        }

        public void setIssueprice(String issueprice) {
            this.issueprice = issueprice;
        }

        public String getPe() {
            return pe;
        }

        public void setPe(String pe) {
            this.pe = pe;
        }

        public String getPurchaselimit() {
            return purchaselimit;
        }

        public void setPurchaselimit(String purchaselimit) {
            this.purchaselimit = purchaselimit;
        }

        public String getPurchasedate() {
            return purchasedate;
        }

        public void setPurchasedate(String purchasedate) {
            this.purchasedate = purchasedate;
        }

        public String getAllocationrate() {
            return allocationrate;
        }

        public void setAllocationrate(String allocationrate) {
            this.allocationrate = allocationrate;
        }

        public String getListdate() {
            return listdate;
        }

        public void setListdate(String listdate) {
            this.listdate = listdate;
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

        public String getPrevclose() {
            return prevclose;
        }

        public void setPrevclose(String prevclose) {
            this.prevclose = prevclose;
        }

        public int getFlag2() {
            return flag2;
        }

        public void setFlag2(int flag2) {
            this.flag2 = flag2;
        }

        public int getTodayIsData2() {
            return todayIsData2;
        }

        public void setTodayIsData2(int todayIsData2) {
            this.todayIsData2 = todayIsData2;
        }

        public int getTodayListingIsData2() {
            return todayListingIsData2;
        }

        public void setTodayListingIsData2(int todayListingIsData2) {
            this.todayListingIsData2 = todayListingIsData2;
        }
    }
}
