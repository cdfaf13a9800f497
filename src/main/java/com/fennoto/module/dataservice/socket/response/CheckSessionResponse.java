package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "check_session_response" answer.
 */
@Root(name = "check_session_response", strict = false)
public class CheckSessionResponse extends BaseResponse {
}
