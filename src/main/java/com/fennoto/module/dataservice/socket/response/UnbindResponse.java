package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "unbind_response" answer.
 */
@Root(name = "unbind_response", strict = false)
public class UnbindResponse extends BaseResponse {
}
