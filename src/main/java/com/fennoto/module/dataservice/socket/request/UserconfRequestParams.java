package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "userconf" request; the extra element carries the internet session.
 */
@Root(name = "userconf", strict = false)
public class UserconfRequestParams extends BaseRequestParams {

    @Element(required = false)
    public String encoding;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
