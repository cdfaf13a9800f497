package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "place_order" request; the extra element carries the internet session.
 */
@Root(name = "place_order", strict = false)
public class PlaceOrderRequestParams extends BaseRequestParams {
    @Element(required = false)
    public String stock_code;
    @Element(required = false)
    public String market_code;
    @Element(required = false)
    public String order_side;
    @Element(required = false)
    public String trade_type;
    @Element(required = false)
    public String order_price;
    @Element(required = false)
    public String order_qty;
    /** The stock's currency (the order confirmation reads it). */
    @Element(required = false)
    public String ccy_code;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String option_price;
        @Attribute(required = false)
        public String trade_condition;
        @Attribute(required = false)
        public String reference;
        @Attribute(required = false)
        public String order_validity;
        @Attribute(required = false)
        public String order_expiry_date;
        /** "Y" when the US order may fill in the pre/post-market sessions. */
        @Attribute(required = false)
        public String extended_trading;
        /** The grey-market dealer's tag (AnPanTradeTypeView.getUserTag). */
        @Attribute(required = false)
        public String routing_id;
        /** A trailing stop's price spread. */
        @Attribute(required = false)
        public String trailing_price_spread;
        /** A price-condition order's price at the best ask or bid ("A+0", "B-0") instead of order_price. */
        @Attribute(required = false)
        public String auto_price;
        /** The trade session of the unlocked trade account (a broker that unlocks trading sends it). */
        @Attribute(required = false)
        public String trade_session;
    }
}
