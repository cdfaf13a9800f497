/*
 * Builds the stockio request, whose begin_date and end_date are attributes on the root element
 * rather than child elements, next to an extra element carrying only the session. A null date is
 * omitted.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "stockio" request; the extra element carries the internet session.
 */
@Root(name = "stockio", strict = false)
public class StockIORequestParams extends BaseRequestParams {

    @Attribute(required = false)
    public String begin_date;

    @Attribute(required = false)
    public String end_date;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
