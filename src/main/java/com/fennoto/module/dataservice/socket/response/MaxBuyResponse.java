package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "max_buy_response" answer.
 */
@Root(name = "max_buy_response", strict = false)
public class MaxBuyResponse extends BaseResponse {
    /** The most shares the cash buys at the price. */
    @Attribute(required = false)
    public String maxBuy;
    /** The same by the margin account's buying power. */
    @Attribute(required = false)
    public String max_buy_by_pp;
}
