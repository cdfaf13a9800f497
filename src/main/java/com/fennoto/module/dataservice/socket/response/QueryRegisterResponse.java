package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_register_response" answer.
 */
@Root(name = "query_register_response", strict = false)
public class QueryRegisterResponse extends BaseResponse {
}
