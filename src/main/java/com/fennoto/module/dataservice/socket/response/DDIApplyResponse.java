package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "DDI_apply_response" answer.
 */
@Root(name = "DDI_apply_response", strict = false)
public class DDIApplyResponse extends BaseResponse {
}
