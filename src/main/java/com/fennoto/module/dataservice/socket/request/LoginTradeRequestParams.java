package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "login_trade" request; the extra element carries the internet session.
 */
@Root(name = "login_trade", strict = false)
public class LoginTradeRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        /** The bound device's token (an unlock by fingerprint sends it instead of the password). */
        @Attribute(required = false)
        public String device_token;
        @Attribute(required = false)
        public String device_name;
        @Attribute(required = false)
        public String device_code;
    }

    @Element(required = false)
    public String terminal_type;
}
