/*
 * Reply describing one stock. Its data holds the stock's code and name, an isInvalid flag, the
 * trigger and zs strings, and a nested StockStatus whose nowIndex gives the current step.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseStockStatusBean extends BaseResponseBean {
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

    /** Where a new stock stands on its way to trading. */
    public static class StockStatus {
        /** The current step, counted from 1. */
        public int nowIndex;
    }

    public static class DataBean {
        /** 1: the counterpart is no longer valid. */
        public int isInvalid;
        public String stockCode;
        public String stockName;
        /**
         * May be null, so check it before reading nowIndex. Steps count from 1, so a nowIndex of
         * 0, which is the default of an unset int, names no step.
         */
        public StockStatus stockStatus;
        public String trigger;
        public String zs;

        public DataBean() {
        }

        /**
         * Returns the raw int. The field note gives a meaning only to 1. Since the field is
         * primitive, it reads 0 when unset.
         */
        public int getIsInvalid() {
            return isInvalid;
        }

        public void setIsInvalid(int isInvalid) {
            this.isInvalid = isInvalid;
        }

        /**
         * Code and name are plain strings, and nothing here checks that they match each other.
         */
        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public StockStatus getStockStatus() {
            return stockStatus;
        }

        public void setStockStatus(StockStatus stockStatus) {
            this.stockStatus = stockStatus;
        }

        public String getTrigger() {
            return trigger;
        }

        public void setTrigger(String trigger) {
            this.trigger = trigger;
        }

        public String getZs() {
            return zs;
        }

        public void setZs(String zs) {
            this.zs = zs;
        }
    }
}
