package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "eDDA_query_response" answer.
 */
@Root(name = "eDDA_query_response", strict = false)
public class EddaQueryResponse extends BaseResponse {
}
