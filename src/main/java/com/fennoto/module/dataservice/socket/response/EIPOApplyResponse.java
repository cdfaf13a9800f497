package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_apply_response" answer.
 */
@Root(name = "ipo_apply_response", strict = false)
public class EIPOApplyResponse extends BaseResponse {
}
