package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "cancel_all_order" request; the extra element carries the internet session.
 */
@Root(name = "cancel_all_order", strict = false)
public class CancelAllOrderRequestParams extends BaseRequestParams {

    /** The market whose orders are cancelled. */
    @Element(required = false)
    public String market_code;

    /** "N": plain orders (not condition orders). */
    @Element(required = false)
    public String conditional_order;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String trade_session;
    }
}
