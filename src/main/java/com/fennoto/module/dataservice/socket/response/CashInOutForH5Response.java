package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "h5_response" answer.
 */
@Root(name = "h5_response", strict = false)
public class CashInOutForH5Response extends BaseResponse {
}
