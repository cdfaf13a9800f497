package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 沪深港通历史净流入应答（pkgtype RDS_REQUEST_HSGTStatHisNet）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"date":"yyyyMMdd",
 * "list":[{"code":"..","netd5":..,"netd20":..,"netd60":..},...]}}}: each connect code's net flow over
 * the last 5, 20 and 60 trading days (millions), as the connect lists read it.
 */
public class RDSStockHSGTStatHisNetResponse extends BaseRDSResponse {

    public StextDTO stext;

    public StextDTO getStext() {
        return stext;
    }

    public static class StextDTO {
        public int result;
        public String msg;
        public DataDTO data;

        public static class DataDTO {
            public String date;
            public List<ListDTO> list;

            public static class ListDTO {
                public String code;
                public double netd5;
                public double netd20;
                public double netd60;
            }
        }
    }
}
