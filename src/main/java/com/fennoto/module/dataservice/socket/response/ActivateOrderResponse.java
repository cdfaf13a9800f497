package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "activate_order_response" answer.
 */
@Root(name = "activate_order_response", strict = false)
public class ActivateOrderResponse extends BaseResponse {
}
