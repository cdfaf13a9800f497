package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "max_sell_response" answer.
 */
@Root(name = "max_sell_response", strict = false)
public class MaxSellResponse extends BaseResponse {
    /** The most of the stock the account may sell (CSS_MaxBuySellPresenter shows it). */
    @Attribute(required = false)
    public String maxSell;
}
