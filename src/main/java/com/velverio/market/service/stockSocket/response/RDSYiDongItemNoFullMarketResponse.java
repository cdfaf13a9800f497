package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 异动雷达个股（非全量）应答（pkgtype RDS_METHOD_YiDongItemData）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSYiDongItemNoFullMarketResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public JsonElement data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public JsonElement getData() {
            return data;
        }
    }
}
