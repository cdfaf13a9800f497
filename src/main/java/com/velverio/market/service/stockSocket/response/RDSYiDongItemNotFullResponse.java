/*
 * Wraps the move-radar reply for the whole market or one stock in the stext envelope, with data
 * typed as RDSYiDongDataBean so it has the same rows and beginpos as the full-market reply's data.
 */
package com.velverio.market.service.stockSocket.response;


/**
 * 异动雷达全市场与个股（非全量）应答（pkgtype RDS_METHOD_YiDongAllMarketData、RDS_METHOD_YiDongItemData）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 为 RDSYiDongDataBean。
 */
public class RDSYiDongItemNotFullResponse extends BaseRDSResponse {

    public StextDTO stext;

    public StextDTO getStext() {
        return stext;
    }

    public static class StextDTO {
        public int result;
        public String msg;
        /**
         * Null when the reply carries no data; check it before reading list or beginpos.
         */
        public RDSYiDongDataBean data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public RDSYiDongDataBean getData() {
            return data;
        }
    }
}
