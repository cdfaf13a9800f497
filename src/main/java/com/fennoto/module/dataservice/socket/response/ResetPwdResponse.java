package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "reset_pwd_response" answer.
 */
@Root(name = "reset_pwd_response", strict = false)
public class ResetPwdResponse extends BaseResponse {
}
