package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_query_response" answer.
 */
@Root(name = "ipo_query_response", strict = false)
public class EIPOMyApplyListInfo extends BaseResponse {
}
