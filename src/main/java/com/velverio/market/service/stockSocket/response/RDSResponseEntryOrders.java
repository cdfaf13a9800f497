/*
 * Parses the broker order-entry reply into one page of order records plus its paging positions,
 * and turns it into a plain list. TransformToPushBean copies the page's orders into a new list,
 * checking each level of the path for null. A caller must pass a non-null response, because only
 * the inner fields are checked.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 经纪商买卖盘应答（pkgtype RDS_METHOD_EntryOrders）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSResponseEntryOrders extends BaseRDSResponse {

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

    /** One page of orders, oldest first; beginpos is where the next (older) page ends. */
    public static class DataBean {
        public int beginpos;
        /**
         * endpos, lastpos and lastseqnum are copied from the reply as is and default to 0 when
         * absent.
         */
        public int endpos;
        public int lastpos;
        public int lastseqnum;
        public java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder> list;

        public int getBeginpos() {
            return beginpos;
        }

        public int getEndpos() {
            return endpos;
        }

        public int getLastpos() {
            return lastpos;
        }

        public int getLastseqnum() {
            return lastseqnum;
        }

        public java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder> getList() {
            return list;
        }
    }

    /** The page's orders (none when the answer carries no data). */
    public static java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder> TransformToPushBean(RDSResponseEntryOrders response) {
        // A fresh ArrayList is built on each call, so callers may change it without touching the
        // parsed reply; addAll copies references, so the order objects themselves are shared.
        java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder> orders = new java.util.ArrayList<>();
        // Any missing level yields an empty list rather than null; response itself is
        // dereferenced, so a null response throws NullPointerException.
        if (response.stext != null && response.stext.data != null && response.stext.data.list != null) {
            orders.addAll(response.stext.data.list);
        }
        return orders;
    }
}
