package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_dd" request; the extra element carries the internet session.
 */
@Root(name = "query_dd", strict = false)
public class ExRateRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        /** The rate asked for: from this currency to that one (e.g. "USD" to "HKD"); empty for all. */
        @Attribute(required = false)
        public String from_ccy_id;

        @Attribute(required = false)
        public String to_ccy_id;
    }
}
