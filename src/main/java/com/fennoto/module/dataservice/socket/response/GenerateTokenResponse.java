package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "generate_token_response" answer.
 */
@Root(name = "generate_token_response", strict = false)
public class GenerateTokenResponse extends BaseResponse {
}
