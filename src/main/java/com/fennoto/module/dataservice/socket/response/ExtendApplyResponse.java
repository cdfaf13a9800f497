package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "extend_apply_response" answer.
 */
@Root(name = "extend_apply_response", strict = false)
public class ExtendApplyResponse extends BaseResponse {
}
