package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "cash_in_response" answer.
 */
@Root(name = "cash_in_response", strict = false)
public class CashInResponse extends BaseResponse {
}
