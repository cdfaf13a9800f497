/*
 * Queries ipolist_detail for one stock code in a market, narrowed by begin and end dates. All four
 * are optional child elements, and strict=false lets reading skip unknown parts.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_detail" request; the extra element carries the internet session.
 */
@Root(name = "ipolist_detail", strict = false)
public class IPODetailRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String stock_code;

    @Element(required = false)
    public String market;

    @Element(required = false)
    public String begin_date;

    @Element(required = false)
    public String end_date;

    /**
     * Preset so the extra child always appears in the output.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
