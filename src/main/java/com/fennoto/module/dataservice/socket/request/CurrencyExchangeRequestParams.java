/*
 * Simple XML writes this as a currency_exchange element where from_ccy, to_ccy and amount are
 * attributes of that root element, not child elements. Any of the three that is null is left out.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "currency_exchange" request; the extra element carries the internet session.
 */
@Root(name = "currency_exchange", strict = false)
public class CurrencyExchangeRequestParams extends BaseRequestParams {

    @Attribute(required = false)
    public String from_ccy;

    @Attribute(required = false)
    public String to_ccy;

    @Attribute(required = false)
    public String amount;

    /**
     * Starts non-null, so an extra child is written even when no session is set.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
