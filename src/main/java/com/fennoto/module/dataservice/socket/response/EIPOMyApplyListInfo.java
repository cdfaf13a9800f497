/*
 * Maps the server's list of the account's IPO applications: a records element holds one row
 * element per application, and each row's attributes are read into RowItem's String fields.
 * Callers test isNotNull before walking records.row. The nested classes are Serializable, so a row
 * can be handed on by Java serialization.
 */
package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_query_response" answer.
 */
@Root(name = "ipo_query_response", strict = false)
public class EIPOMyApplyListInfo extends BaseResponse {

    /**
     * True only when the answer, its records element and the row list are all non-null. The result
     * field is never checked, so a failed answer that still carries rows passes. Every element
     * here is optional, so a missing records element leaves the field null; this guard must come
     * before any loop over the rows.
     */
    public static boolean isNotNull(EIPOMyApplyListInfo info) {
        return info != null && info.records != null && info.records.row != null;
    }


    @Element(required = false)
    public Records records;

    /** The answer's rows. */
    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        /**
         * Because the list is inline, the row elements sit directly under records, with no
         * wrapping list element.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            /**
             * Every attribute is optional and kept as text. A missing one is null, and the caller
             * must parse quantities, amounts, ratios and dates.
             */
            @Attribute(required = false)
            public String order_id;

            @Attribute(required = false)
            public String market_code;

            @Attribute(required = false)
            public String apply_type;

            @Attribute(required = false)
            public String order_qty;

            @Attribute(required = false)
            public String lot_qty;

            @Attribute(required = false)
            public String order_amount;

            @Attribute(required = false)
            public String apply_fee;

            @Attribute(required = false)
            public String ccy;

            @Attribute(required = false)
            public String loan_amount;

            @Attribute(required = false)
            public String loan_ratio;

            @Attribute(required = false)
            public String loan_days;

            @Attribute(required = false)
            public String loan_fee;

            @Attribute(required = false)
            public String loan_interest;

            @Attribute(required = false)
            public String allot_date;

            @Attribute(required = false)
            public String stop_time;

            @Attribute(required = false)
            public String origin_status;

            @Attribute(required = false)
            public String status_detail;

            @Attribute(required = false)
            public String stock_name_big5;

            /** The broker's entitlement reference a cancel names. */
            @Attribute(required = false)
            public String EntitlementID;

            @Attribute(required = false)
            public String stock_code;

            @Attribute(required = false)
            public String stock_name;

            @Attribute(required = false)
            public String apply_time;

            @Attribute(required = false)
            public String status;
        }
    }
}
