package com.fennoto.module.dataservice.socket.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The account's currencies.
 */
@Root(name = "currency_response", strict = false)
public class AccountCurrencyInfo extends BaseResponse {

    @Element(required = false)
    public records records;

    /** The account's currencies, a row each (the first commit names this class in lower case). */
    @Root(name = "records", strict = false)
    public static class records {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem {
            @Attribute(required = false)
            public String ccy_code;
            @Attribute(required = false)
            public String cash;
            @Attribute(required = false)
            public String balance;
            @Attribute(required = false)
            public String ipo_cash;
            @Attribute(required = false)
            public String avail_bal;
            @Attribute(required = false)
            public String balance_usable;
            /** The most the currency's cash buys. */
            @Attribute(required = false)
            public String currency_max_buy;
            /** The static cash (cash less the day's trades), and in the account's currency at the day's rate. */
            @Attribute(required = false)
            public String static_cash;
            @Attribute(required = false)
            public String static_cash_by_rate;
            /** The previous close's market value plus the day's net buying. */
            @Attribute(required = false)
            public String prev_mv_plus_net_buy_amt;
            @Attribute(required = false)
            public String sum_frozen_bal;
            /** The day's bought and sold amounts. */
            @Attribute(required = false)
            public String today_trade_buy;
            @Attribute(required = false)
            public String today_trade_sell;
        }
    }


    /** Whether the answer came and succeeded. */
    public static boolean isNotNull(AccountCurrencyInfo info) {
        return info != null && "1".equals(info.result);
    }
}
