package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "auth_response" answer.
 */
@Root(name = "auth_response", strict = false)
public class AuthResponse extends BaseResponse {
}
