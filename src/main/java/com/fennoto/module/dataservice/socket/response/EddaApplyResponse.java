package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "eDDA_apply_response" answer.
 */
@Root(name = "eDDA_apply_response", strict = false)
public class EddaApplyResponse extends BaseResponse {
}
