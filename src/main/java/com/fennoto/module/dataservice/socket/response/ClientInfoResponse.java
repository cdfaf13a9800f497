package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "client_info_response" answer.
 */
@Root(name = "client_info_response", strict = false)
public class ClientInfoResponse extends BaseResponse {
}
