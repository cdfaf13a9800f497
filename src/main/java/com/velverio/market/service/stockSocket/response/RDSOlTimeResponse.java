package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 分时应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_OLTime}）
 * <pre>
 * {"pkgtype":"ItemTimeSharing","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "date":"20240102","tklastpos":0,"avgprice":{"cje":"","cjl":"","zsljj":"","zsljs":""},
 *   "ts":[[begin,end],...],"list":[[time,price,avg,vol,amount,high,low,?,date],...]}}}
 * </pre>
 */
public class RDSOlTimeResponse extends BaseRDSResponse {

    public StextBean stext;
    /** Reply header: the feed that answered and its package id (kept when replies are merged). */
    public String owner;
    public String package_id;

    public static boolean isNotNull(RDSOlTimeResponse response) {
        return response != null && response.stext != null && response.stext.data != null;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String date;
            /** The previous close (the connect's flows and the index lines start from it). */
            public String zs;
            public int tklastpos;
            public AvgPriceBean avgprice;
            public List<List<Integer>> ts;
            public List<List<Double>> list;

            public static class AvgPriceBean {
                private String cje;
                private String cjl;
                private String zsljj;
                private String zsljs;

                public String getCje() {
                    return cje;
                }

                public String getCjl() {
                    return cjl;
                }

                public String getZsljj() {
                    return zsljj;
                }

                public String getZsljs() {
                    return zsljs;
                }
            }
        }
    }

    /** The reply carries the day's average prices (stext.data.avgprice). */
    public static boolean isNotNullAvePrice(RDSOlTimeResponse response) {
        return response != null && response.stext != null && response.stext.data != null
                && response.stext.data.avgprice != null;
    }
}
