package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "FPS_apply_response" answer.
 */
@Root(name = "FPS_apply_response", strict = false)
public class FPSApplyResponse extends BaseResponse {
}
