package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "password_check_response" answer.
 */
@Root(name = "password_check_response", strict = false)
public class PasswordCheckResponse extends BaseResponse {
}
