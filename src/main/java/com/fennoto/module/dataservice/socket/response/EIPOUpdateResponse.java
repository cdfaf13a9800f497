package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_update_response" answer.
 */
@Root(name = "ipo_update_response", strict = false)
public class EIPOUpdateResponse extends BaseResponse {
}
