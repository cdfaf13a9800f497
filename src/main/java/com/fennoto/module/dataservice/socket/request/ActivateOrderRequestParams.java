package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "activate_order" request; the extra element carries the internet session.
 */
@Root(name = "activate_order", strict = false)
public class ActivateOrderRequestParams extends BaseRequestParams {

    /** The order's group id (OrderInfoResp.orderGroupID). */
    @Element(required = false)
    public String orderGroupID;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
