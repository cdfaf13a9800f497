package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "bbc_check_response" answer.
 */
@Root(name = "bbc_check_response", strict = false)
public class CheckBullBearWarrantOrderAlreadyResp extends BaseResponse {
}
