package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_ex_response" answer.
 */
@Root(name = "query_ex_response", strict = false)
public class QueryExResponse extends BaseResponse {
}
