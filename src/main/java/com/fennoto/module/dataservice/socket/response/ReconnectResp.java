package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "reconnect_resp" answer.
 */
@Root(name = "reconnect_resp", strict = false)
public class ReconnectResp extends BaseResponse {
}
