package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "register_response" answer.
 */
@Root(name = "register_response", strict = false)
public class RegisterResponse extends BaseResponse {
}
