/*
 * Maps the order-history answer, which may hold three independent sections. Records holds one
 * OrderInfoResp per order row, trades holds the order's trade elements, and charges lists fees
 * with titles in three languages and an amount.
 */
package com.fennoto.module.dataservice.socket.response;

import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "history_order_response" answer.
 */
@Root(name = "history_order_response", strict = false)
public class HistoryOrderInfo extends BaseResponse {

    /** Whether the answer, its records and their rows all exist. */
    public static boolean isNotNull(HistoryOrderInfo info) {
        // Only records and its rows are checked; trades and charges may still be null after this
        // returns true.
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        /**
         * The entry name row, not OrderInfoResp's own order_info root name, is the element name
         * this list matches.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<OrderInfoResp> row;
    }

    /** The order's trades (one row each). */
    @Element(required = false)
    public Trades trades;

    @Root(name = "trades", strict = false)
    public static class Trades {
        @ElementList(entry = "trade", required = false, inline = true)
        public List<OrderTradeInfoResp> trade;
    }

    /** The order's fees as the server names them, in the three languages. */
    @Element(required = false)
    public charges charges;

    @Root(name = "charges", strict = false)
    public static class charges {
        /**
         * The list field is named change while its entries are charge elements, so callers reach
         * the fees through change.
         */
        @ElementList(entry = "charge", required = false, inline = true)
        public List<chargeTitle> change;

        @Root(name = "charge", strict = false)
        public static class chargeTitle implements java.io.Serializable {
            @Attribute(required = false)
            public String gbTitle;
            @Attribute(required = false)
            public String big5Title;
            @Attribute(required = false)
            public String utf8Title;
            /**
             * The fee's amount, kept as unparsed text.
             */
            @Attribute(required = false)
            public String amt;
        }
    }
}
