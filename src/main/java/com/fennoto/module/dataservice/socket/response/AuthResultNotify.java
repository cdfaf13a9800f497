package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "auth_result_notify" answer.
 */
@Root(name = "auth_result_notify", strict = false)
public class AuthResultNotify extends BaseResponse {
}
