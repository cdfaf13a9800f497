package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "max_sell_response" answer.
 */
@Root(name = "max_sell_response", strict = false)
public class MaxSellResponse extends BaseResponse {
}
