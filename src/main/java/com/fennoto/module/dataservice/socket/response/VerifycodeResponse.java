package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "verifycode_response" answer.
 */
@Root(name = "verifycode_response", strict = false)
public class VerifycodeResponse extends BaseResponse {
}
