package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "history_order" request; the extra element carries the internet session.
 */
@Root(name = "history_order", strict = false)
public class HistoryOrderRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String market_code;

    /** The history condition orders' kind (2 condition orders, 3 triggered, 4 waiting), side and status group (3 cancelled, 4 expired). */
    @Element(required = false)
    public String order_type;

    @Element(required = false)
    public String order_side;

    @Element(required = false)
    public String order_status_group;

    /** A stock's code (the history pages' stock search). */
    @Element(required = false)
    public String stock_code;

    @Element(required = false)
    public String begin_date;

    @Element(required = false)
    public String end_date;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        /** One order asked for by its id. */
        @Attribute(required = false)
        public String order_id;

        /** "1": the order is one of today's. */
        @Attribute(required = false)
        public String is_today;
    }
}
