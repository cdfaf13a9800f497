package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "place_order_check_response" answer.
 */
@Root(name = "place_order_check_response", strict = false)
public class PlaceOrderCheckResponse extends BaseResponse {
}
