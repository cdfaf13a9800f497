/*
 * Holds the multi-stock quote reply: stext.data.list has one entry per stock, each with quote,
 * valuation and connect fields as strings. Callers get stext through getStextDTO, then read data
 * and list through public fields, each of which may be null.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 多股报价信息应答（pkgtype RDS_REQUEST_PKG100）
 * <pre>
 * {"pkgtype":"ItemsPriceInfo","verify":"..","stext":{"result":1,"msg":"","data":{"list":[{"code":"E00700","name":"..",
 *   "type":"","xj":"现价","zs":"昨收","zd":"涨跌","zdf":"涨跌幅","ze":"成交额","zl":"成交量","jk":"今开","hi":"最高","lo":"最低",
 *   "zf":"振幅","hs":"换手率","lot":"每手","sz":"总市值","lt":"流通市值","sy":"市盈率","zx":"","msje":"","status":"","halt":"",
 *   "bbi":"","hgt":"","sgt":""}]}}}
 * </pre>
 */
public class RDSStockPriceInfoResponse extends BaseRDSResponse {

    /**
     * SerializedName repeats the field's own name, so renaming the Java field keeps it bound to
     * the stext key.
     */
    @SerializedName("stext")
    public StextDTO stext;

    public StextDTO getStextDTO() {
        return stext;
    }

    public static class StextDTO {
        public int result;
        public String msg;
        public DataDTO data;

        public static class DataDTO {
            public List<ListDTO> list;

            /**
             * Every figure stays as the string sent, so numeric fields such as lot, sz or sy need
             * parsing and may be empty.
             */
            public static class ListDTO {
                public String code;
                public String name;
                public String type;
                public String xj;
                public String zs;
                public String zd;
                public String zdf;
                public String ze;
                public String zl;
                public String jk;
                public String hi;
                public String lo;
                public String zf;
                public String hs;
                public String lot;
                public String sz;
                public String lt;
                public String sy;
                public String zx;
                public String msje;
                public String status;
                public String halt;
                public String bbi;
                public String hgt;
                public String sgt;
            }
        }
    }
}
