package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_product_master_response" answer.
 */
@Root(name = "query_product_master_response", strict = false)
public class QueryProductMasterResponse extends BaseResponse {
}
