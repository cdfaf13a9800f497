package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "holding_stock" request; the extra element carries the internet session.
 */
@Root(name = "holding_stock", strict = false)
public class HoldingStockRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String trade_session;

        /** "1": the server reads the data afresh instead of from its cache (a refresh that shows loading). */
        @Attribute(required = false)
        public String force_data_fetch;
    }
}
