package com.fennoto.module.dataservice.socket.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The account's cash.
 */
@Root(name = "account_cash_response", strict = false)
public class AccountCash extends BaseResponse {

    @Element(required = false)
    public Records records;

    /** The cash of each currency. */
    @Root(name = "records", strict = false)
    public static class Records {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem {
            @Attribute(required = false)
            public String ccy_code;
            @Attribute(required = false)
            public String usable_bal;
            @Attribute(required = false)
            public String balance;
            @Attribute(required = false)
            public String avail_bal;
            @Attribute(required = false)
            public String margin_value;
            @Attribute(required = false)
            public String loan;
            @Attribute(required = false)
            public String limit_avail_bal;
            @Attribute(required = false)
            public String osbuy;
            @Attribute(required = false)
            public String avail_loan;
            @Attribute(required = false)
            public String frozen_bal;
            /** The cash that may be withdrawn. */
            @Attribute(required = false)
            public String withdraw;
            /** The currency's total assets (cash and positions). */
            @Attribute(required = false)
            public String totalAsset;
            /** The credit limit. */
            @Attribute(required = false)
            public String credit_value;
            /** The interest accrued this month. */
            @Attribute(required = false)
            public String net_int;
            /** The net asset value at the previous close. */
            @Attribute(required = false)
            public String prev_nav;
        }
    }

    /** Whether the answer came and succeeded. */
    public static boolean isNotNull(AccountCash info) {
        return info != null && "1".equals(info.result);
    }
}
