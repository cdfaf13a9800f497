package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_response" answer.
 */
@Root(name = "ipolist_response", strict = false)
public class EIPONewOpenApplySotckInfo extends BaseResponse {
}
