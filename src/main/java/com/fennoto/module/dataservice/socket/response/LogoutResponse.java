package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "logout_response" answer.
 */
@Root(name = "logout_response", strict = false)
public class LogoutResponse extends BaseResponse {
}
