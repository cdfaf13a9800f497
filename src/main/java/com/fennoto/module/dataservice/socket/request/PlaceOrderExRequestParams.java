package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "place_order_ex" request; the extra element carries the internet session.
 */
@Root(name = "place_order_ex", strict = false)
public class PlaceOrderExRequestParams extends BaseRequestParams {

    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String ca_ref;
    @Attribute(required = false)
    public String stock_code;
    @Attribute(required = false)
    public String order_qty;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String excess_qty;
    }
}
