package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "DDI_query_response" answer.
 */
@Root(name = "DDI_query_response", strict = false)
public class DDIQueryResponse extends BaseResponse {
}
