package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "login_trade_response" answer.
 */
@Root(name = "login_trade_response", strict = false)
public class LoginTradeResponse extends BaseResponse {
    /** The unlocked trade session, which later order requests carry. */
    @Attribute(required = false)
    public String trade_session;
    /** When the unlocked trade session ends. */
    @Attribute(required = false)
    public String trade_expiry_time;
}
