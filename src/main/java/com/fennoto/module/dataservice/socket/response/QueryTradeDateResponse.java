package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_trade_date_response" answer.
 */
@Root(name = "query_trade_date_response", strict = false)
public class QueryTradeDateResponse extends BaseResponse {
}
