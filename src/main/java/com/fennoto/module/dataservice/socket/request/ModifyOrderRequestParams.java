package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "modify_order" request; the extra element carries the internet session.
 */
@Root(name = "modify_order", strict = false)
public class ModifyOrderRequestParams extends BaseRequestParams {
    @Element(required = false)
    public String order_id;
    @Element(required = false)
    public String stock_code;
    @Element(required = false)
    public String market_code;
    @Element(required = false)
    public String ccy_code;
    @Element(required = false)
    public String order_side;
    @Element(required = false)
    public String trade_type;
    @Element(required = false)
    public String order_price;
    @Element(required = false)
    public String order_qty;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String orderGroupID;
        @Attribute(required = false)
        public String option_price;
        @Attribute(required = false)
        public String trade_condition;
        @Attribute(required = false)
        public String reference;
        @Attribute(required = false)
        public String order_expiry_date;
        /** A price-condition order's price at the best ask or bid ("A+0", "B-0") instead of order_price. */
        @Attribute(required = false)
        public String auto_price;
        /** The trade session of the unlocked trade account (a broker that unlocks trading sends it). */
        @Attribute(required = false)
        public String trade_session;
    }
}
