package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_cacc_credit_response" answer.
 */
@Root(name = "query_cacc_credit_response", strict = false)
public class ExtendCaccResponse extends BaseResponse {
}
