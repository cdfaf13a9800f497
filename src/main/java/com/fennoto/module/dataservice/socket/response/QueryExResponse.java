/*
 * Maps the query_ex_response XML into objects with the Simple XML framework. Top-level attributes
 * carry one set of subscription quantities, amounts and fees, and a records element carries rows.
 * Every root is non-strict, so undeclared elements and attributes are skipped rather than failing
 * the read. Every field is optional, so an absent value stays null. All values arrive as strings,
 * and callers test isNotNull before walking records.row.
 */
package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_ex_response" answer.
 */
@Root(name = "query_ex_response", strict = false)
public class QueryExResponse extends BaseResponse {

    /**
     * Null when the answer carries no records element; isNotNull guards this before any row is
     * read.
     */
    @Element(required = false)
    public Records records;

    /**
     * The top-level quantities and fees are kept as raw strings, e.g. a commission sent as "12.50"
     * is read exactly so, leaving parsing and rounding to the caller.
     */
    @Attribute(required = false)
    public String subscription_qty;
    @Attribute(required = false)
    public String excess_subscription_qty;
    @Attribute(required = false)
    public String subscription_amt;
    @Attribute(required = false)
    public String net_amt;
    @Attribute(required = false)
    public String commission;
    @Attribute(required = false)
    public String handling_fee;
    @Attribute(required = false)
    public String trading_fee;
    @Attribute(required = false)
    public String levy;
    /**
     * Simple XML takes the field's name as the attribute name when none is given, so the capitals
     * here must match the XML as sent.
     */
    @Attribute(required = false)
    public String FRC_levy;
    @Attribute(required = false)
    public String clearing_fee;
    @Attribute(required = false)
    public String deposit_fee;
    @Attribute(required = false)
    public String other_fee;

    /** Whether the answer came, succeeded and holds rows. */
    public static boolean isNotNull(QueryExResponse response) {
        // Tests in order and stops at the first failure: the answer exists, its inherited result
        // equals the string "1", a records element came, and its row list was built. An answer
        // with result "0" still gives false even if rows came, while a non-null but empty row list
        // still passes.
        return response != null && "1".equals(response.result) && response.records != null && response.records.row != null;
    }

    /** The answer's rows. */
    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        /**
         * With inline = true the row elements sit directly inside records with no wrapper, and
         * each one becomes a RowItem in document order.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        /**
         * The row holds both bank-transfer attributes (amount, bank_name, account_num) and rights
         * and subscription attributes (rights_code, reply_qty, subscription_qty). Any of these
         * that a row lacks stays null, since none is required.
         */
        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            @Attribute(required = false)
            public String ca_ref;
            // A scheduled bank withdrawal (the <broker>_transfer_schedule_query rows TransferQueryPresenter reads).
            @Attribute(required = false)
            public String req_date;
            @Attribute(required = false)
            public String amount;
            @Attribute(required = false)
            public String currency;
            @Attribute(required = false)
            public String bank_name;
            @Attribute(required = false)
            public String account_num;
            @Attribute(required = false)
            public String state_detail;
            @Attribute(required = false)
            public String op_entrust_way;
            @Attribute(required = false)
            public String zttimestamp;
            @Attribute(required = false)
            public String ref_no;
            @Attribute(required = false)
            public String rights_code;
            @Attribute(required = false)
            public String stock_code;
            @Attribute(required = false)
            public String stock_name;
            @Attribute(required = false)
            public String ccy;
            @Attribute(required = false)
            public String description;
            @Attribute(required = false)
            public String deadline;
            @Attribute(required = false)
            public String today_date;
            @Attribute(required = false)
            public String dividend_amount;
            @Attribute(required = false)
            public String reinvestment_price;
            @Attribute(required = false)
            public String book_close_qty;
            @Attribute(required = false)
            public String reply_qty;
            @Attribute(required = false)
            public String ledge_quty;
            /**
             * These share names with the top-level subscription attributes but are read per row;
             * the two sets are separate fields and nothing here merges them.
             */
            @Attribute(required = false)
            public String subscription_qty;
            @Attribute(required = false)
            public String excess_subscription_qty;
            @Attribute(required = false)
            public String subscription_ccy;
            @Attribute(required = false)
            public String net_amt;
            @Attribute(required = false)
            public String reply_timestamp;
            @Attribute(required = false)
            public String type;
            @Attribute(required = false)
            public String status;
            @Attribute(required = false)
            public String subscription_date;
        }
    }
}
