package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_ae_subaccount_response" answer.
 */
@Root(name = "query_ae_subaccount_response", strict = false)
public class TradeAccountInfo extends BaseResponse {
}
