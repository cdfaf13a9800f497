package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "delete_register_response" answer.
 */
@Root(name = "delete_register_response", strict = false)
public class DeleteRegisterResponse extends BaseResponse {
}
