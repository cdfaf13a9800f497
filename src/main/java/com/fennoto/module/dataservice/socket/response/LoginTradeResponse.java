package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "login_trade_response" answer.
 */
@Root(name = "login_trade_response", strict = false)
public class LoginTradeResponse extends BaseResponse {
}
