package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "check_session" request; the extra element carries the internet session.
 */
@Root(name = "check_session", strict = false)
public class CheckSessionRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String type;
    /** "Y": the session's time starts again. */
    @Element(required = false)
    public String is_reset;
    /** The session to check. */
    @Element(required = false)
    public String check_session;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
