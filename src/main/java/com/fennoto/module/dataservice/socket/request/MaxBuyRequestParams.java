package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "max_buy" request; the extra element carries the internet session.
 */
@Root(name = "max_buy", strict = false)
public class MaxBuyRequestParams extends BaseRequestParams {
    @Element(required = false)
    public String stock_code;
    @Element(required = false)
    public String market_code;
    @Element(required = false)
    public String trade_type;
    /** The order price the maximum is computed at. */
    @Element(required = false)
    public String price;
    @Element(required = false)
    public String ccy_code;
    /** The account's available balance in that currency. */
    @Element(required = false)
    public String avail_bal;
    /** The order being changed (the edit page): its queued quantity counts as bought. */
    @Element(required = false)
    public String order_id;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
