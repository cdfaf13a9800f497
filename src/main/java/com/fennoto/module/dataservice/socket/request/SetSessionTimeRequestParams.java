package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "set_session_time" request; the extra element carries the internet session.
 */
@Root(name = "set_session_time", strict = false)
public class SetSessionTimeRequestParams extends BaseRequestParams {

    /** The session time in minutes. */
    @Element(required = false)
    public String duration;
    /** Which session: "INTERNET" (online time) or "TRADE" (trade password unlock). */
    @Element(required = false)
    public String type;
    @Element(required = false)
    public String secu_session;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
