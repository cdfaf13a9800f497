package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_eDDA_status_response" answer.
 */
@Root(name = "query_eDDA_status_response", strict = false)
public class QueryEddaStatusResponse extends BaseResponse {
}
