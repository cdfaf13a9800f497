/*
 * Holds the answer for the current turnover: a stext envelope with an int result and a message,
 * and data with the day, the turnover text, time spans as integer pairs, the time and turnover
 * points, and the markets' states.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 当前成交额应答（pkgtype {@code RDSPkgTypeMethods.RDS_METHOD_Current_jye}）
 * <pre>
 * {"pkgtype":"ItemCurrentJYE","verify":"..","stext":{"result":1,"msg":"","data":{"date":"20240102","jye":"..",
 *   "ts":[[begin,end],...],"list":[[time,jye],...]}}}
 * </pre>
 */
public class ResponseCurrentJye extends BaseRDSResponse {

    /**
     * This is true whenever the answer, its stext and its data are present. It does not look at
     * result, ts, list or mkt_sta, so any of those can still be null or empty.
     */
    public static boolean isNotNull(ResponseCurrentJye response) {
        return response != null && response.stext != null && response.stext.data != null;
    }

    public StextBean stext;

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String date;
            public String jye;
            public List<List<Integer>> ts;
            public List<List<Double>> list;
            /** The markets' states (A Shanghai, B Shenzhen, E Hong Kong; "c..." closed). */
            public MktSta mkt_sta;

            public static class MktSta {
                public String A;
                public String B;
                public String E;
            }
        }
    }
}
