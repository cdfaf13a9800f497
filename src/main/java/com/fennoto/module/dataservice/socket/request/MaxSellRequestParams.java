/*
 * Names one stock and its market for a max_sell query. Unlike max_buy, it sends no price,
 * currency, balance or order id, only the two codes and the internet session.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "max_sell" request; the extra element carries the internet session.
 */
@Root(name = "max_sell", strict = false)
public class MaxSellRequestParams extends BaseRequestParams {
    @Element(required = false)
    public String market_code;
    @Element(required = false)
    public String stock_code;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
