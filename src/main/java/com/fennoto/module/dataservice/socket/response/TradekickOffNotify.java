package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "tradekick_off_notify" answer.
 */
@Root(name = "tradekick_off_notify", strict = false)
public class TradekickOffNotify extends BaseResponse {
}
