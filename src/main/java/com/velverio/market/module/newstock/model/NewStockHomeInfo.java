package com.velverio.market.module.newstock.model;

import java.util.ArrayList;

/**
 * New-stock home entries.
 */
public class NewStockHomeInfo {
    /** 0: the stocks open for subscription today. */
    public int flag;
    public ArrayList<DataBean> stocksList;

    /**
     * One new stock; apType: 1 listing price guess, 2 barometer, 3 scattergram, 4 star chart.
     */
    public static class DataBean {
        public int apType;
        private String code;
        public String name;
        public String resultdate;
        public String minimumcapital;
        public boolean isdarkpools;
        public String leftdays;
        public String ceiling;
        public String floor;
        public String ipopricing;
        public int flag1;

        public boolean isIsdarkpools() {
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
    }
}
