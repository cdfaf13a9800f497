package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "modify_eDDA_limit_response" answer.
 */
@Root(name = "modify_eDDA_limit_response", strict = false)
public class ModifyEddaLimitResponse extends BaseResponse {
}
