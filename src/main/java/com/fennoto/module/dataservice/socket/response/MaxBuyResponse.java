package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "max_buy_response" answer.
 */
@Root(name = "max_buy_response", strict = false)
public class MaxBuyResponse extends BaseResponse {
}
