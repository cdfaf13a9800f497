package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "cash_out_response" answer.
 */
@Root(name = "cash_out_response", strict = false)
public class CashOutResponse extends BaseResponse {
}
