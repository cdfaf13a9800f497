package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * One order of the account.
 */
@Root(name = "order_info", strict = false)
public class OrderInfoResp extends BaseResponse {
}
