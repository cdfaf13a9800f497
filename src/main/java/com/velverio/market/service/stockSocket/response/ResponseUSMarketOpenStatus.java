/*
 * Holds the US market status answer: stext with an int result and data listing one hqzt string per
 * stock code. isNotNull is the guard to call before reading the list, and the getters return the
 * public fields unchanged.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 美股开市状态应答（pkgtype {@code RDSPkgTypeMethods.RDS_METHOD_ItemStatus}）
 * <pre>
 * {"pkgtype":"ItemStatus","verify":"..","stext":{"result":1,"msg":"","data":{"list":[{"code":"NAAPL","hqzt":"T"}]}}}
 * </pre>
 */
public class ResponseUSMarketOpenStatus extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    /**
     * 至少有一条状态记录时为 true
     */
    public static boolean isNotNull(ResponseUSMarketOpenStatus response) {
        // Each test guards the next, so a missing stext, data or list, or an empty list, returns
        // false without a null dereference. The result code is not consulted, so an answer with a
        // failing result but with rows still passes.
        return response != null && response.stext != null && response.stext.data != null
                && response.stext.data.list != null && !response.stext.data.list.isEmpty();
    }

    public static class StextBean {
        public int result;
        public String msg;
        public DataBean data;

        public int getResult() {
            return result;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            public List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                public String code;
                public String hqzt;

                public String getCode() {
                    return code;
                }

                public String getHqzt() {
                    return hqzt;
                }
            }
        }
    }
}
