/*
 * Holds a data record plus sibling text fields on the same response: blockID, blockName and
 * blockZDF, and stockName, stockXJ and stockZDF. The nested DataBean keeps its values as text
 * except graycount, an int that reads 0 when unset. Every field in both classes has a getter and
 * setter that pass the value through unchanged, so field access and accessors always agree.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseNewStockNum extends BaseResponseBean {
    public String blockID;
    public String blockName;
    public String blockZDF;
    /**
     * Starts null; the block and stock fields are declared separately from it, so reading them
     * needs no null check on data.
     */
    public DataBean data;
    public String stockName;
    public String stockXJ;
    public String stockZDF;

    public String getBlockID() {
        return blockID;
    }

    public void setBlockID(String blockID) {
        this.blockID = blockID;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getBlockZDF() {
        return blockZDF;
    }

    public void setBlockZDF(String blockZDF) {
        this.blockZDF = blockZDF;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockXJ() {
        return stockXJ;
    }

    public void setStockXJ(String stockXJ) {
        this.stockXJ = stockXJ;
    }

    public String getStockZDF() {
        return stockZDF;
    }

    public void setStockZDF(String stockZDF) {
        this.stockZDF = stockZDF;
    }

    /**
     * Keeping the public no-argument constructor lets code create an empty record and fill it.
     * count and listedcount are text while graycount is an int, so any arithmetic across them
     * needs the two text values parsed first.
     */
    public static class DataBean {
        public String cID;
        public String cInOutFlag;
        public String code;
        public String count;
        /**
         * An int, so an unset count reads as 0 and cannot be told apart from a real zero.
         */
        public int graycount;
        public String listedcount;
        public String nShare;
        public String preClose;
        public String price;
        public String time;
        public String triggerValue;

        public DataBean() {
        }

        /**
         * Accessor names capitalise the letter after the prefix: getCID reads cID, getCInOutFlag
         * reads cInOutFlag and getNShare reads nShare. A case-sensitive search for the field name
         * will not find these getters.
         */
        public String getCID() {
            return cID;
        }

        public void setCID(String cID) {
            this.cID = cID;
        }

        public String getCInOutFlag() {
            return cInOutFlag;
        }

        public void setCInOutFlag(String cInOutFlag) {
            this.cInOutFlag = cInOutFlag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getGraycount() {
            return graycount;
        }

        public void setGraycount(int graycount) {
            this.graycount = graycount;
        }

        public String getListedcount() {
            return listedcount;
        }

        public void setListedcount(String listedcount) {
            this.listedcount = listedcount;
        }

        public String getNShare() {
            return nShare;
        }

        public void setNShare(String nShare) {
            this.nShare = nShare;
        }

        public String getPreClose() {
            return preClose;
        }

        public void setPreClose(String preClose) {
            this.preClose = preClose;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTriggerValue() {
            return triggerValue;
        }

        public void setTriggerValue(String triggerValue) {
            this.triggerValue = triggerValue;
        }
    }
}
