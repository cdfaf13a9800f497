package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_inttier_info_response" answer.
 */
@Root(name = "ipo_inttier_info_response", strict = false)
public class IPOInttierInfoResp extends BaseResponse {
}
