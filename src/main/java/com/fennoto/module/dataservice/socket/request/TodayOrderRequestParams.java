package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "today_order" request; the extra element carries the internet session.
 */
@Root(name = "today_order", strict = false)
public class TodayOrderRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String market_code;

    /** The order kind asked for (the general orders' or the condition orders' flag); empty for all. */
    @Element(required = false)
    public String order_type;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
