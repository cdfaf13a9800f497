/*
 * Maps the server's list of IPOs open for application: records holds one row per offer. Each row's
 * attributes give the stock, its price range and lot size, the application deadlines and the
 * financing terms, all as Strings. Callers guard with isNotNull before reading records.row.
 */
package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_response" answer.
 */
@Root(name = "ipolist_response", strict = false)
public class EIPONewOpenApplySotckInfo extends BaseResponse {

    /**
     * Checks only that the answer, records and the row list are non-null. The result field is not
     * consulted, so the answer's success must be judged elsewhere if it matters.
     */
    public static boolean isNotNull(EIPONewOpenApplySotckInfo info) {
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(required = false)
    public Records records;

    /** The answer's rows. */
    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        /**
         * Inline list: each row element directly under records becomes one RowItem.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            /**
             * All attributes are optional text and are null when absent. Numbers such as
             * cash_amount, loan_amount and the percentages are not parsed here.
             */
            @Attribute(required = false)
            public String cash_amount;

            @Attribute(required = false)
            public String issue_price_range;

            @Attribute(required = false)
            public String loan_day;

            @Attribute(required = false)
            public String loan_interest;

            @Attribute(required = false)
            public String other_loan_ratio;

            @Attribute(required = false)
            public String loan_amount;

            @Attribute(required = false)
            public String stock_code;
            @Attribute(required = false)
            public String stock_name;
            @Attribute(required = false)
            public String market_code;
            @Attribute(required = false)
            public String offer_price;
            @Attribute(required = false)
            public String lowest_price;
            @Attribute(required = false)
            public String highest_price;
            @Attribute(required = false)
            public String lot_size;
            /**
             * stop_time, loan_stop_time and apply_end_date_fullpaid are three separate deadlines
             * read as given; this class does not compare or parse them.
             */
            @Attribute(required = false)
            public String stop_time;
            @Attribute(required = false)
            public String loan_stop_time;
            @Attribute(required = false)
            public String apply_end_date_fullpaid;
            @Attribute(required = false)
            public String loan_percentage;
            @Attribute(required = false)
            public String max_order;
            @Attribute(required = false)
            public String ccy;
            @Attribute(required = false)
            public String financing_type;
        }
    }
}
