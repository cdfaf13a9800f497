package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 美股盘后快照应答（pkgtype RDS_METHOD_ItemSnapshotBA）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"list":[{"code":"NAAPL","mj0":..,"ml0":..,...}]}}}
 */
public class ResponseItemSnapshotBA extends BaseRDSResponse {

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

        public static class DataBean {
            public List<USPanHouSnapshotItemBean> list;
        }
    }
}
