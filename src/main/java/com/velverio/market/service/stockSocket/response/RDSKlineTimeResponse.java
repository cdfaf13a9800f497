/*
 * Maps the day, week and month K-line reply onto public fields with no getters; only the period
 * key present in the reply is filled, and the other two lists stay null.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 日/周/月 K 线应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockInfoKline}）
 * <pre>
 * {"pkgtype":"ItemKLine","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "today":{"ze":"","zl":""},"day":[[date,open,high,low,close,vol,amount],...]}}}   // 或 "week" / "month"
 * </pre>
 */
public class RDSKlineTimeResponse extends BaseRDSResponse {

    public StextBean stext;

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public TodayBean today;
            /**
             * One bar per inner list, all columns as Doubles including the date; week and month
             * rows have the same shape.
             */
            public List<List<Double>> day;
            public List<List<Double>> week;
            public List<List<Double>> month;

            public static class TodayBean {
                public String ze;
                public String zl;
            }
        }
    }
}
