package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "pre_reset_pwd_response" answer.
 */
@Root(name = "pre_reset_pwd_response", strict = false)
public class PreResetPwdResponse extends BaseResponse {
}
