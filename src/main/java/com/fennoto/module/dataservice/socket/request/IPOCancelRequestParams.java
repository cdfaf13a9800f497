/*
 * Names the IPO application to cancel by order_id together with market and symbol. The extra
 * element adds both sessions and an EntitlementID attribute.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_cancel" request; the extra element carries the internet session.
 */
@Root(name = "ipo_cancel", strict = false)
public class IPOCancelRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String order_id;

    @Element(required = false)
    public String market;

    @Element(required = false)
    public String symbol;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String trade_session;

        /**
         * Simple XML takes the attribute name from the field name, so this capitalized spelling is
         * exactly what the server receives.
         */
        @Attribute(required = false)
        public String EntitlementID;
    }
}
