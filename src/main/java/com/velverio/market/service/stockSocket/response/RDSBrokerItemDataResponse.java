/*
 * Only result and msg are typed here. data is kept as a Gson JsonElement tree, so a caller checks
 * its shape, for example with isJsonObject, before reading members, and must handle it being null.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 经纪商个股数据应答（pkgtype RDS_METHOD_BROKERITEMDATA）；点击报价应答（RDS_OFFER_ONCLICK_QUOTATION）同形。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSBrokerItemDataResponse extends BaseRDSResponse {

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
