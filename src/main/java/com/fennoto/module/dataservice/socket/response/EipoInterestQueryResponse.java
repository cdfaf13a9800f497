package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_interest_query_response" answer.
 */
@Root(name = "ipo_interest_query_response", strict = false)
public class EipoInterestQueryResponse extends BaseResponse {
}
