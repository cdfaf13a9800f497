package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_his_transfer_response" answer.
 */
@Root(name = "query_his_transfer_response", strict = false)
public class QueryHisTransferResponse extends BaseResponse {
}
