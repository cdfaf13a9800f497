/*
 * Holds the US extended-session snapshot answer: stext with an int result, a message and a data
 * list of USPanHouSnapshotItemBean rows. isNotNull guards use of the list, and the getters return
 * the same public fields.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.ArrayList;

/**
 * 美股盘后快照应答（pkgtype RDS_METHOD_ItemSnapshotBA）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"list":[{"code":"NAAPL","mj0":..,"ml0":..,...}]}}}
 */
public class ResponseItemSnapshotBA extends BaseRDSResponse {

    public StextBean stext;

    /** An answer with at least one snapshot in its list. */
    public static boolean isNotNull(ResponseItemSnapshotBA response) {
        // Each test guards the next. A missing answer, stext, data or list, or an empty list,
        // gives false before any deeper field is read, and the result code is never consulted.
        return response != null && response.stext != null && response.stext.data != null
                && response.stext.data.list != null && !response.stext.data.list.isEmpty();
    }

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

        public static class DataBean {
            public ArrayList<USPanHouSnapshotItemBean> list;
        }
    }
}
