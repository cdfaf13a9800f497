/*
 * Reply whose data describes one holding using three types. handlingFee, Price_Ceiling, sellPrice,
 * subscribeFee and tradingCommission are doubles, and purchaseNum and shares are ints. Enddate,
 * firstDayOpen, ipopricing, lastPrice, marginInterest and resultDate are strings, left for the
 * caller to parse.
 */
package com.velverio.market.service.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 新股账户持股
 */
public class ResponseNewStockAccountStockBean extends BaseResponseBean {
    /**
     * Null until set or filled from the reply.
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
         * Enddate and Price_Ceiling keep their capitalised names, so their accessors are
         * getEnddate and getPrice_Ceiling.
         */
        public String Enddate;
        public String firstDayOpen;
        /**
         * The double and int fields default to 0 when unset, so a zero fee or share count looks
         * the same as a missing one.
         */
        public double handlingFee;
        public String ipopricing;
        /**
         * A String, while sellPrice is a double. Convert before comparing them, for example
         * turning "12.5" into 12.5.
         */
        public String lastPrice;
        public String marginInterest;
        public double Price_Ceiling;
        /**
         * Counts stay ints, so a sum of shares or purchaseNum across many holdings can overflow
         * past 2147483647.
         */
        public int purchaseNum;
        /**
         * Kept as unparsed text, like Enddate, with no date format enforced here.
         */
        public String resultDate;
        /**
         * A double, so sums of prices and fees carry binary rounding. Adding 0.1 and 0.2 gives
         * 0.30000000000000004.
         */
        public double sellPrice;
        public int shares;
        public double subscribeFee;
        public double tradingCommission;

        public DataBean() {
        }

        public String getEnddate() {
            return Enddate;
        }

        public void setEnddate(String Enddate) {
            this.Enddate = Enddate;
        }

        public String getFirstDayOpen() {
            return firstDayOpen;
        }

        public void setFirstDayOpen(String firstDayOpen) {
            this.firstDayOpen = firstDayOpen;
        }

        public double getHandlingFee() {
            return handlingFee;
        }

        public void setHandlingFee(double handlingFee) {
            this.handlingFee = handlingFee;
        }

        public String getIpopricing() {
            return ipopricing;
        }

        public void setIpopricing(String ipopricing) {
            this.ipopricing = ipopricing;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getMarginInterest() {
            return marginInterest;
        }

        public void setMarginInterest(String marginInterest) {
            this.marginInterest = marginInterest;
        }

        public double getPrice_Ceiling() {
            return Price_Ceiling;
        }

        public void setPrice_Ceiling(double Price_Ceiling) {
            this.Price_Ceiling = Price_Ceiling;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getResultDate() {
            return resultDate;
        }

        public void setResultDate(String resultDate) {
            this.resultDate = resultDate;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getShares() {
            return shares;
        }

        public void setShares(int shares) {
            this.shares = shares;
        }

        public double getSubscribeFee() {
            return subscribeFee;
        }

        public void setSubscribeFee(double subscribeFee) {
            this.subscribeFee = subscribeFee;
        }

        public double getTradingCommission() {
            return tradingCommission;
        }

        public void setTradingCommission(double tradingCommission) {
            this.tradingCommission = tradingCommission;
        }
    }
}
