/*
 * Has the same fields as the IPO apply request plus an order_id naming the application to update.
 * The quantity, fee, loan and amount values travel as plain strings that nothing here validates.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_update" request; the extra element carries the internet session.
 */
@Root(name = "ipo_update", strict = false)
public class IPOEditRequestParams extends BaseRequestParams {

    /**
     * Identifies the application being updated. When it is null it is left out of the XML.
     */
    @Element(required = false)
    public String order_id;

    @Element(required = false)
    public String market;

    @Element(required = false)
    public String symbol;

    @Element(required = false)
    public String order_qty;

    @Element(required = false)
    public String order_fee;

    @Element(required = false)
    public String loan_ratio;

    @Element(required = false)
    public String loan_type;

    @Element(required = false)
    public String loan_amount;

    @Element(required = false)
    public String apply_amount;

    @Element(required = false)
    public String trade_fee;

    /**
     * Non-null from the start, so the extra element is written even before any session is filled
     * in.
     */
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
