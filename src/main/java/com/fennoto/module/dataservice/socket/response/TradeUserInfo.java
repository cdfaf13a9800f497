package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The logged-in trade user: the session the server gave, the internet session and the default
 * trade account.
 */
@Root(name = "login_response", strict = false)
public class TradeUserInfo extends BaseResponse {
    @Attribute(required = false)
    public String session;

    @Attribute(required = false)
    public String internet_session;

    @Attribute(required = false)
    public String defaultAccount;

    @Attribute(required = false)
    public String internet_expiry_time;

    @Attribute(required = false)
    public String session_id;
}
