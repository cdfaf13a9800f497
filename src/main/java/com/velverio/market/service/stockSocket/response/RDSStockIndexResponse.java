/*
 * Maps an index quote reply whose stext holds the index fields directly, with no result code,
 * message or data wrapper, unlike most replies in this package.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 指数数据应答（pkgtype {@code RDSPkgTypeMethods.RDS_Method_StockIndexData}）
 * <pre>
 * {"pkgtype":"IndexData","verify":"..","stext":{"_Code":"EHSI","_Name":"..","Nominal":"","Ch":"","ChgPer":"1.2%",
 *   "PrvClose":"","Turnover":"",
 *   "Open":"","High":"","Low":""}}
 * </pre>
 */
public class RDSStockIndexResponse extends BaseRDSResponse {

    public StextBean stext;

    public static class StextBean {
        /**
         * Field names keep the reply's capitalised keys because Gson matches names exactly;
         * renaming one leaves that value null.
         */
        public String _Code;
        public String _Name;
        public String Nominal;
        public String Ch;
        public String ChgPer;
        public String PrvClose;
        public String Turnover;
        public String Open;
        public String High;
        public String Low;
    }
}
