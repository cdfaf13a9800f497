/*
 * Binds the price-distribution reply: stext carries result, msg and a DataBean of per-price rows
 * with an InfoBean of totals. DataBean and InfoBean sit at the top level of this class rather than
 * inside StextBean, so other code can name them directly.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 分价统计应答（pkgtype RDS_METHOD_ITEMPRICESTATISTICSDATA）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSItemPriceStatisticsDataBean extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }
    }

    /** Rows [price, outer volume, inner volume, neutral volume] and the totals of the three. */
    public static class DataBean {
        /**
         * Each row is a list of strings, so the volumes need parsing. A null list means no rows
         * were set.
         */
        public java.util.List<java.util.List<String>> list;
        public InfoBean info;

        public java.util.List<java.util.List<String>> getList() {
            return list;
        }

        public InfoBean getInfo() {
            return info;
        }
    }

    public static class InfoBean {
        public String cjlwp;
        public String cjlnp;
        public String cjlzxp;

        public String getCjlwp() {
            return cjlwp;
        }

        public String getCjlnp() {
            return cjlnp;
        }

        public String getCjlzxp() {
            return cjlzxp;
        }
    }
}
