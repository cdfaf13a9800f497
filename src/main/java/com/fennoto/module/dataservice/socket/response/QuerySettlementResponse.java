/*
 * Maps the query_settlement_response XML into a records element with inline rows. Each row gives a
 * stock's code, name, market, quantity, amount and settlement date as optional strings. Undeclared
 * XML content is skipped, and a missing attribute leaves null.
 */
package com.fennoto.module.dataservice.socket.response;

import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_settlement_response" answer.
 */
@Root(name = "query_settlement_response", strict = false)
public class QuerySettlementResponse extends BaseResponse {

    /** Whether the answer, its records and their rows all exist. */
    public static boolean isNotNull(QuerySettlementResponse info) {
        // Short-circuits left to right, so a null answer never has its records read; the result
        // code is not consulted.
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        /**
         * With inline = true, each row element directly inside records becomes one RowItem.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem {
            @Attribute(required = false)
            public String stock_code;

            @Attribute(required = false)
            public String stock_name;

            @Attribute(required = false)
            public String market_code;

            /**
             * Quantity and amount stay strings exactly as sent; nothing here parses them.
             */
            @Attribute(required = false)
            public String qty;

            @Attribute(required = false)
            public String amount;

            @Attribute(required = false)
            public String settle_date;
        }
    }
}
