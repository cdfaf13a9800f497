package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "send_auth_response" answer.
 */
@Root(name = "send_auth_response", strict = false)
public class SendAuthResponse extends BaseResponse {
}
