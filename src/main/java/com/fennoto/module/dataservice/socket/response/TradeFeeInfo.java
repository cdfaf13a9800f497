package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "order_reference_response" answer.
 */
@Root(name = "order_reference_response", strict = false)
public class TradeFeeInfo extends BaseResponse {
}
