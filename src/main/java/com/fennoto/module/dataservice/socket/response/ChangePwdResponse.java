package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "change_password_response" answer.
 */
@Root(name = "change_password_response", strict = false)
public class ChangePwdResponse extends BaseResponse {
}
