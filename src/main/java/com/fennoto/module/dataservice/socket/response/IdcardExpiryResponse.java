package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "idcard_expiry_response" answer.
 */
@Root(name = "idcard_expiry_response", strict = false)
public class IdcardExpiryResponse extends BaseResponse {
}
