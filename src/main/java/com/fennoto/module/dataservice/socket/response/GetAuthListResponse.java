package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "get_auth_list_response" answer.
 */
@Root(name = "get_auth_list_response", strict = false)
public class GetAuthListResponse extends BaseResponse {
}
