package com.velverio.market.module.newstock.model;

/**
 * New-stock home entries.
 */
public class NewStockHomeInfo {

    /**
     * One new stock; apType: 1 listing price guess, 2 barometer, 3 scattergram, 4 star chart.
     */
    public static class DataBean {
        public int apType;
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
