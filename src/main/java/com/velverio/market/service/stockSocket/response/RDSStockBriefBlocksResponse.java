/*
 * Holds the concept or industry block reply as a table: stext.data.list has one row of string
 * columns per block, and a caller reads a column by its position in the row.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 概念/行业板块应答（pkgtype RDS_STOCK_BRIEF_ZDF / RDS_STOCK_BRIEF_INDUSTRY_ZDF）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data.list 每行是一个板块的各列。
 */
public class RDSStockBriefBlocksResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public Databean data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public Databean getData() {
            return data;
        }

        public static class Databean {
            /**
             * Null when the reply has no list key; each inner list is one block's columns as
             * strings.
             */
            public List<List<String>> list;
        }
    }
}
