package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "FPS_query_response" answer.
 */
@Root(name = "FPS_query_response", strict = false)
public class FPSQueryResponse extends BaseResponse {
}
