/*
 * Reads a two-level list. Each outer row names a stock and holds apply_init_info elements, and
 * each of those holds inner rows that pair a quantity with its amount. Two distinct classes named
 * RowItem serve the two levels.
 */
package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_detail_response" answer: per offer, the quantities one may apply for
 * with the amount each costs (apply_init_info rows).
 */
@Root(name = "ipolist_detail_response", strict = false)
public class EIPONewStockDetailInfo extends BaseResponse {

    /**
     * Guards only the outer levels; a stock row's applyInitInfos list may still be null after this
     * returns true.
     */
    public static boolean isNotNull(EIPONewStockDetailInfo info) {
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            @Attribute(required = false)
            public String stock_code;

            @Attribute(required = false)
            public String stock_name;

            /**
             * Inline list of the apply_init_info elements found directly inside each stock row
             * element.
             */
            @ElementList(entry = "apply_init_info", required = false, inline = true)
            public List<ApplyInitInfo> applyInitInfos;
        }

        /** The quantities one may apply for: each with its amount (fees included). */
        @Root(name = "apply_init_info", strict = false)
        public static class ApplyInitInfo implements Serializable {
            /**
             * Inside ApplyInitInfo, the name RowItem resolves to its own nested class. These rows
             * therefore carry apply_qty and apply_amount, not the stock fields.
             */
            @ElementList(entry = "row", required = false, inline = true)
            public List<RowItem> row;

            @Root(name = "row", strict = false)
            public static class RowItem implements Serializable {
                @Attribute(required = false)
                public String apply_qty;

                /**
                 * Both values are text, and a quantity belongs with the amount in the same row.
                 */
                @Attribute(required = false)
                public String apply_amount;
            }
        }
    }
}
