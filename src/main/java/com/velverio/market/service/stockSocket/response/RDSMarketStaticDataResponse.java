/*
 * Holds the index static-data reply: index member rows grouped under the keys A, E and N, and a
 * list pairing each index with a future. All fields are public and filled by JSON parsing, with no
 * helpers or checks.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 股指静态数据应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_MarketStaticData}）
 * <pre>
 * {"pkgtype":"MarketStaticData","verify":"..","stext":{"result":1,"msg":"","data":{"link":{
 *   "indexstocklist":{"A":[[code,name,abbrname],...],"E":[...],"N":[...]},
 *   "indexfuturelist":[{"index":[code,name],"future":[code,name]},...]}}}}
 * </pre>
 */
public class RDSMarketStaticDataResponse extends BaseRDSResponse {

    public StextBean stext;

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public LinkBean link;

            public static class LinkBean {
                public IndexstocklistBean indexstocklist;
                public List<IndexfuturelistBean> indexfuturelist;

                public static class IndexstocklistBean {
                    /**
                     * Each row is a [code, name, abbrname] list of strings; A, E and N keep the
                     * JSON key names as they stand.
                     */
                    public List<List<String>> A;
                    public List<List<String>> E;
                    public List<List<String>> N;
                }

                /**
                 * One pairing: index and future are each a two-element [code, name] list taken
                 * from the reply.
                 */
                public static class IndexfuturelistBean {
                    public List<String> index;
                    public List<String> future;
                }
            }
        }
    }
}
