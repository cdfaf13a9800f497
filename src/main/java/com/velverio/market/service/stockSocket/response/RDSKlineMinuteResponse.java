/*
 * Holds the minute K-line reply as the JSON parser fills it: stext carries the result code,
 * message and data, and data.list holds one numeric row per bar.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 分钟 K 线 / 五日分时应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockMinuteKLine}）
 * <pre>
 * {"pkgtype":"ItemMinuteKLine","verify":"..","stext":{"result":1,"msg":"","data":{
 *   "list":[[date,minute,open,high,low,close,vol,amount],...]}}}
 * </pre>
 */
public class RDSKlineMinuteResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Each inner list is one bar read entirely as Doubles, so the date and minute columns
             * also arrive as Double values; the list stays null when the reply has no list key.
             */
            public List<List<Double>> list;

            public List<List<Double>> getList() {
                return list;
            }
        }
    }
}
