package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_stockinfo_response" answer.
 */
@Root(name = "query_stockinfo_response", strict = false)
public class QueryStockInfoResponse extends BaseResponse {
}
