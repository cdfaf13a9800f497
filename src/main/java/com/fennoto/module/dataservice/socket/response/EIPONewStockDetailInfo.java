package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_detail_response" answer.
 */
@Root(name = "ipolist_detail_response", strict = false)
public class EIPONewStockDetailInfo extends BaseResponse {
}
