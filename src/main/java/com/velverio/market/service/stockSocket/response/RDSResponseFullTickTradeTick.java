package com.velverio.market.service.stockSocket.response;

import com.google.gson.JsonElement;

/**
 * 全推逐笔成交应答（pkgtype RDS_METHOD_ItemTradeTicks）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 原样保留为 JSON。
 */
public class RDSResponseFullTickTradeTick extends BaseRDSResponse {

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

    /** One page of ticks of the stock code, oldest first; beginpos is where the next (older) page ends. */
    public static class DataBean {
        public String code;
        public int beginpos;
        public java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushTradeTick> list;
    }

    /** The page's ticks for the list (none when the answer carries no data). */
    public static java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushTradeTick> TransformToPushBean(RDSResponseFullTickTradeTick response) {
        java.util.List<com.evdevan.comm.service.reportService.stockdata.StPushTradeTick> ticks = new java.util.ArrayList<>();
        if (response.stext != null && response.stext.data != null && response.stext.data.list != null) {
            ticks.addAll(response.stext.data.list);
        }
        return ticks;
    }
}
