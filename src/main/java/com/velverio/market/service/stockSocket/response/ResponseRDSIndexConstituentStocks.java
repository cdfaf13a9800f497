/*
 * Holds the index-member answer: stext with an int result, a message and data listing each
 * member's code, name, xj and zdf. The getters return the public fields unchanged and nothing here
 * checks for null, so readers must test stext, data and list themselves.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 指数成分股应答（pkgtype RDS_METHOD_IndexConstituentStocks）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{"list":[{"code","name","xj","zdf"},..]}}}:
 * the rows as IndexMemberSortPresenter reads them (price and change as the strings it parses).
 */
public class ResponseRDSIndexConstituentStocks extends BaseRDSResponse {

    public StextDTO stext;

    public StextDTO getStext() {
        return stext;
    }

    public static class StextDTO {
        public int result;
        public String msg;
        public DataDTO data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public DataDTO getData() {
            return data;
        }

        public static class DataDTO {
            public List<ListDTO> list;

            public static class ListDTO {
                public String code;
                public String name;
                public String xj;
                public String zdf;
            }
        }
    }
}
