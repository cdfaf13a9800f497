package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_cancel_response" answer.
 */
@Root(name = "ipo_cancel_response", strict = false)
public class EIPOCancelResponse extends BaseResponse {
}
