package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "cancel_auth_response" answer.
 */
@Root(name = "cancel_auth_response", strict = false)
public class CancelAuthResponse extends BaseResponse {
}
