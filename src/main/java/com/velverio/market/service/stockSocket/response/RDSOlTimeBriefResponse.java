/*
 * Maps the brief time-sharing reply: the previous close as a string, trading segments as integer
 * pairs and price points as Double rows, all public fields under stext.data.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 简版分时应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_OLTime_Brief}）
 * <pre>
 * {"pkgtype":"ItemTimeSharingBrief","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "zs":"昨收","ts":[[begin,end],...],"list":[[time,price,...],...]}}}
 * </pre>
 */
public class RDSOlTimeBriefResponse extends BaseRDSResponse {

    public StextBean stext;

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String zs;
            /**
             * Each [begin, end] pair marks one trading segment.
             */
            public List<List<Integer>> ts;
            public List<List<Double>> list;
        }
    }
}
