package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "cancel_order" request; the extra element carries the internet session.
 */
@Root(name = "cancel_order", strict = false)
public class CancelOrderRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String order_id;

    @Element(required = false)
    public String stock_code;

    @Element(required = false)
    public String market_code;
    @Element(required = false)
    public String related_order_id;
    @Element(required = false)
    public String order_side;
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
        /** The trade session of the unlocked trade account (a broker that unlocks trading sends it). */
        @Attribute(required = false)
        public String trade_session;
    }
}
