/*
 * Maps the multi-stock price reply, which puts its rows straight under stext.dataArr with no
 * result code. isDataNotNull is the guard before reading rows; each row carries market, code,
 * prices, lot size, currency and a Hong Kong spread type.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 多股行情应答（pkgtype {@code RDSPkgTypeMethods.RDS_REQUEST_PRICE}）
 * <pre>
 * {"pkgtype":"ItemsPrice","verify":"..","stext":{"dataArr":[{"market":"E","code":"E00700","name":"..","price":"",
 *   "close":"","lotSize":"","currencyCode":"HKD","itemType":"","buy1":"","sell1":"","halt":"","hk":{"spreadtype":""}}]}}
 * </pre>
 */
public class RDSStockPriceResponse extends BaseRDSResponse {

    public Stextbean stext;

    /**
     * 至少带一条行情时为 true
     */
    public static boolean isDataNotNull(RDSStockPriceResponse response) {
        // The && chain runs each step only when the one before passed, so a null response, stext
        // or dataArr, or an empty dataArr, all give false without throwing.
        return response != null && response.stext != null && response.stext.dataArr != null
                && !response.stext.dataArr.isEmpty();
    }

    public static class Stextbean {
        /**
         * Null when dataArr is absent and empty when the reply sends []; isDataNotNull treats both
         * as no data.
         */
        public List<DataArrbean> dataArr;

        public static class DataArrbean {
            public String market;
            public String code;
            public String name;
            public String price;
            public String close;
            public String lotSize;
            public String currencyCode;
            public String itemType;
            public String buy1;
            public String sell1;
            public String halt;
            /**
             * Null when the row has no hk object, so check it before reading spreadtype.
             */
            public HkBean hk;

            public String getCode() {
                return code;
            }

            public static class HkBean {
                public String spreadtype;
            }
        }
    }
}
