/*
 * Holds a ranking reply: a result code, a total and a list of ranked stocks whose quote figures
 * all arrive as strings. Callers reach the rows through getStext and getList, and must parse every
 * figure and handle empty values before sorting or arithmetic.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.ArrayList;

/**
 * 排行应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_Rank}）
 * <pre>
 * {"pkgtype":"Rank","verify":"..","stext":{"result":1,"msg":"","total":100,"list":[{"code":"E02800","name":"..",
 *   "type":"","xj":"","zdf":"","zd":"","zl":"","ze":"","zf":"","lb":"","wb":"","zsl":""}]}}
 * </pre>
 */
public class RDSRankResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        /**
         * Taken from the reply as is; nothing here checks it against the size of list.
         */
        public int total;
        /**
         * Declared as ArrayList rather than List, so the parser builds an ArrayList; it stays null
         * when the reply has no list key.
         */
        public ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * One ranked stock; every figure is kept as the string sent, so numeric comparison needs
         * parsing first and an empty value must be handled.
         */
        public static class ListBean {
            public String code;
            public String name;
            public String type;
            /** 现价 **/
            public String xj;
            /** 涨跌幅 **/
            public String zdf;
            /** 涨跌 **/
            public String zd;
            /** 成交量 **/
            public String zl;
            /** 成交额 **/
            public String ze;
            /** 振幅 **/
            public String zf;
            /** 量比 **/
            public String lb;
            /** 委比 **/
            public String wb;
            /** 涨速 **/
            public String zsl;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getXj() {
                return xj;
            }

            public String getZdf() {
                return zdf;
            }
        }
    }
}
