package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "cash_out" request (a withdrawal): the currency, amount, bank account and way
 * of withdrawal as the cash-out page fills them; the extra element carries the internet session
 * and the trade session.
 */
@Root(name = "cash_out", strict = false)
public class CashOutRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Element(required = false)
    public String ccy_code;

    @Element(required = false)
    public String amount;

    @Element(required = false)
    public String bank_id;

    @Element(required = false)
    public String bank_user_id;

    @Element(required = false)
    public String access_type;

    @Element(required = false)
    public String remark;

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String trade_session;
    }
}
