package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_apply_check_response" answer.
 */
@Root(name = "ipo_apply_check_response", strict = false)
public class IpoApplyCheckResponse extends BaseResponse {
}
