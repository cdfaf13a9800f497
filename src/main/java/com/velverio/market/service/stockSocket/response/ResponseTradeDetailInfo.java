/*
 * Holds the trade-tick answer: stext with an int result, a message and data whose list holds each
 * tick as a row of strings. The getters return the fields as they are and nothing is checked for
 * null, so callers test each level before indexing a row.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 成交记录应答（pkgtype RDS_METHOD_TK）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class ResponseTradeDetailInfo extends BaseRDSResponse {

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

    /** The ticks, newest first: rows [time, price, volume, direction, trade type, broker, position]. */
    public static class DataBean {
        public java.util.List<java.util.List<String>> list;

        public java.util.List<java.util.List<String>> getList() {
            return list;
        }
    }
}
