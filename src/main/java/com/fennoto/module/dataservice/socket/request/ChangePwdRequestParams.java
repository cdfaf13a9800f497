package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "change_password" request; the extra element carries the internet session.
 */
@Root(name = "change_password", strict = false)
public class ChangePwdRequestParams extends BaseRequestParams {

    /** The new password (the old one goes in password). */
    @Element(required = false)
    public String new_password;

    /** 1: the log-in password, 2: the trade password. */
    @Element(required = false)
    public String type;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
