/*
 * Holds search results as a list of Stock rows; the stage flag1, the isdarkpools flag and isEiio
 * are primitives, so they read 0 or false until set.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** New stocks found by a search: code, name and, once matched with the home list, their stage. */
public class ResponseNewStockSearchBean extends BaseResponseBean {
    /**
     * Null until assigned; there is no setter, so it is filled by direct field assignment.
     */
    public List<Stock> data;

    public List<Stock> getData() {
        return data;
    }

    public static class Stock {
        /** Stage: 0 subscribing, 1 waiting to list, 2 listed. */
        public int flag1;
        public boolean isdarkpools;
        public int isEiio;
        public String name;
        public String resultdate;
        public String stockCode;

        /**
         * Returns flag1 as stored; since it defaults to 0, a row never given a stage reads as
         * subscribing.
         */
        public int getFlag1() {
            return flag1;
        }

        public void setFlag1(int flag1) {
            this.flag1 = flag1;
        }

        /**
         * The boolean getter keeps the whole field name after the is prefix, giving isIsdarkpools.
         */
        public boolean isIsdarkpools() {
            return isdarkpools;
        }

        public void setIsdarkpools(boolean isdarkpools) {
            this.isdarkpools = isdarkpools;
        }

        public int getIsEiio() {
            return isEiio;
        }

        public void setIsEiio(int isEiio) {
            this.isEiio = isEiio;
        }

        /**
         * name and stockCode have getters only, unlike flag1, isdarkpools, isEiio and resultdate,
         * which also have setters.
         */
        public String getName() {
            return name;
        }

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public String getStockCode() {
            return stockCode;
        }
    }
}
